/*
 * Hosts the moments section as tabs over a non-swiping pager. loadData builds one child fragment
 * per title in a string array, with a video fragment at index 1 and moment fragments everywhere
 * else. It then wires the pager, the tab strip and a page listener. On each page change, and again
 * when the fragment is shown or hidden, it sets the activity's unusedFlag, posts TranslateState
 * and MomentViewState events to the shared EventBus subject, and shows or hides the create button.
 * A CountryEntry subscription keeps countryCode and the flag text up to date. The select button
 * passes countryCode on to MomentSelectActivity.
 */
package com.solnora.live.ui.moment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.VideoMomentFragment;
import com.solnora.live.widget.NoScrollViewPager;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;

import com.solnora.live.util.easyglide.EasyGlide;
import app.util.StatusBarUtil;
import app.util.ScrollToTopTask;
import app.util.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.CountryEntry;

import app.model2.MomentViewState;
import app.model2.TranslateState;
import app.model2.CurrentItemHolder;

import app.net.BasePresenter;
import base.BaseFragment;

public class MomentsFragment extends BaseFragment {
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.iv_create_moments) public ImageView mIvCreateMoments;
    @BindView(R.id.tv_select) public TextView mTvSelect;
    @BindView(R.id.video_tabs) public SlidingTabLayout mVideoTabs;
    @BindView(R.id.vp_no) public NoScrollViewPager mViewPager;

    /**
     * titles and fragments are matched by index: position i in the pager uses titles.get(i) and
     * fragments.get(i).
     */
    public ArrayList<String> titles;
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Both start empty and are only replaced from CountryEntry events, and are set back to an
     * empty string if the event carries null or empty text.
     */
    public String countryCode = "";
    public String nationalFlagEmoji = "";

    @Override
    public int getLayoutId() {
        return R.layout.e4;
    }

    @Override
    public void loadData() {
        // Returns without building any tabs if no context is available.
        if (context == null) return;

        EasyGlide.loadImage(context, R.drawable.ga, mIvCreateMoments);

        titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.g)));
        // The second tab shows videos, every other tab shows moments
        for (int i = 0; i < titles.size(); i++) {
            if (i == 1) {
                Bundle bundle = new Bundle();
                // Each child receives its own tab index under "type". For example, with three
                // titles the children get types 0, 1 and 2, and only the one with type 1 is a
                // VideoMomentFragment.
                bundle.putInt("type", i);
                VideoMomentFragment innerFragment = new VideoMomentFragment();
                innerFragment.setArguments(bundle);
                fragments.add(innerFragment);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", i);
                MomentsIndexFragment innerFragment = new MomentsIndexFragment();
                innerFragment.setArguments(bundle);
                fragments.add(innerFragment);
            }
        }

        // A limit equal to the page count keeps every page retained, so the fragments reached
        // through fragments.get(position) below stay alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(new MomentsPagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The country selector is shown only on the first tab.
                mTvSelect.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                MainActivity activity = (MainActivity) getActivity();
                Fragment fragment = fragments.get(position);
                if (fragment instanceof MomentsIndexFragment) {
                    // loadData is called only on an attached fragment. The events, the flag and
                    // the button changes below still happen even when it is not attached.
                    if (fragment.isAdded()) {
                        ((MomentsIndexFragment) fragment).loadData();
                    }
                    EventBus.Holder.INSTANCE.subject.onNext(new TranslateState(false));
                    EventBus.Holder.INSTANCE.subject.onNext(new MomentViewState(false));
                    if (activity != null) {
                        activity.unusedFlag = false;
                    }
                    mIvCreateMoments.setVisibility(View.VISIBLE);

                    RecyclerView recyclerView = ((MomentsIndexFragment) fragment).mRecyclerMoments;
                    if (recyclerView != null) {
                        // The scroll is posted so that it runs after the pending layout pass of
                        // the recycler.
                        recyclerView.post(new ScrollToTopTask(recyclerView));
                    }
                } else if (fragment instanceof VideoMomentFragment) {
                    // Unlike the moments branch, this branch does nothing at all if the video
                    // fragment is not yet attached.
                    if (fragment.isAdded()) {
                        EventBus.Holder.INSTANCE.subject.onNext(new TranslateState(true));
                        EventBus.Holder.INSTANCE.subject.onNext(new MomentViewState(true));
                        if (activity != null) {
                            activity.unusedFlag = true;
                        }
                        mIvCreateMoments.setVisibility(View.GONE);

                        ((VideoMomentFragment) fragment).loadData();
                        // Publishes the inner pager's current index so that subscribers can match
                        // their state to the video page being shown.
                        CurrentItemHolder mCurrentItemHolder = new CurrentItemHolder(((VideoMomentFragment) fragment).mViewpager2.getCurrentItem());
                        EventBus.Holder.INSTANCE.subject.onNext(mCurrentItemHolder);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mVideoTabs.setViewPager(mViewPager);

        // Updates the selector text whenever any part of the app posts a CountryEntry to the
        // shared subject.
        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(CountryEntry.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<CountryEntry>() {
                    @Override
                    public void onNext(CountryEntry entry) {
                        countryCode = entry.countryCode;
                        nationalFlagEmoji = entry.nationalFlagEmoji;
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = "";
                        }
                        if (TextUtils.isEmpty(nationalFlagEmoji)) {
                            nationalFlagEmoji = "";
                        }
                        // When the entry has no emoji, the selector text becomes empty.
                        mTvSelect.setText(nationalFlagEmoji);
                    }
                })
        );
    }

    //创建按钮
    @OnClick(R.id.iv_create_moments) public void onClick() {
        // Builds a bottom list popup from string array R.array.l, with an empty title and -1 as
        // the checked position, so no row starts checked.
        PopupInfo popupInfo = new PopupInfo();
        String[] items = getResources().getStringArray(R.array.l);
        // The select listener is created with this fragment, so it can call back into it when a
        // row is picked.
        com.google.android.exoplayer2.offline.MultiOwnerCallback selectListener = new com.google.android.exoplayer2.offline.MultiOwnerCallback(this);
        BottomListPopupView popupView = new BottomListPopupView(context, 0, 0);
        popupView.setStringData("", items, null);
        popupView.setCheckedPosition(-1);
        popupView.setOnSelectListener(selectListener);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    @OnClick(R.id.tv_select) public void onClickSelect() {
        Intent intent = new Intent(context, MomentSelectActivity.class);
        // The extra is added only after a CountryEntry has supplied a non-empty code. Otherwise
        // MomentSelectActivity opens without it.
        if (!TextUtils.isEmpty(countryCode)) {
            intent.putExtra("countryCode", countryCode);
        }
        startActivity(intent);
    }

    /**
     * Serves pages straight from the fragments and titles lists, so both must hold the same number
     * of entries; otherwise getPageTitle or getItem throws IndexOutOfBoundsException.
     */
    public class MomentsPagerAdapter extends FragmentPagerAdapter {
        public MomentsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        if (!hidden) {
            // The status bar is set up again each time the fragment becomes visible, with a
            // transparent color and dark text, laid out against the tab strip.
            StatusBarUtil.applyStatusBarWithDarkText(activity, Color.TRANSPARENT, mVideoTabs, true);
            // Index 1 is the video tab built in loadData, so this repeats the video branch of
            // onPageSelected without reloading any data.
            if (mViewPager.getCurrentItem() == 1) {
                activity.unusedFlag = true;
                EventBus.Holder.INSTANCE.subject.onNext(new TranslateState(true));
                EventBus.Holder.INSTANCE.subject.onNext(new MomentViewState(true));
                mIvCreateMoments.setVisibility(View.GONE);
            } else {
                activity.unusedFlag = false;
                EventBus.Holder.INSTANCE.subject.onNext(new MomentViewState(false));
                EventBus.Holder.INSTANCE.subject.onNext(new TranslateState(false));
                mIvCreateMoments.setVisibility(View.VISIBLE);
            }
        } else {
            // When hidden, only MomentViewState(false) is posted and the flag cleared;
            // TranslateState and the create button keep their last values.
            activity.unusedFlag = false;
            EventBus.Holder.INSTANCE.subject.onNext(new MomentViewState(false));
        }
    }
}
