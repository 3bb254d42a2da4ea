package com.solnora.live.ui.msg;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;

import java.util.ArrayList;
import java.util.List;

import app.chat.listener.VisitorTabSelectRunnable;
import app.model2.StepInfo;
import app.net.AppUtils;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.EventBus;
import base.BaseFragment;

/**
 * The messages tab: three pages under a tab row, the conversations, the video call history and
 * the visitors (these two load when shown). The sixth step of the new-user guide turns to the
 * visitors page and shows its guide there.
 */
public class MsgMainFragment extends BaseFragment {
    /** The guide step that points at the visitors page. */
    public static final int VISITOR_GUIDE_STEP = 6;

    public View mViewTemp;
    public SlidingTabLayout mTabLayout;
    public ViewPager mVpMsg;
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_main;
    }

    @Override
    public void initView() {
        mViewTemp = rootView.findViewById(R.id.view_temp);
        mTabLayout = rootView.findViewById(R.id.msg_tabs);
        mVpMsg = rootView.findViewById(R.id.vp_msg);
        // The spacer under the (transparent) status bar takes its height.
        ViewGroup.LayoutParams spacerParams = mViewTemp.getLayoutParams();
        // The spacer takes the status bar's height so the tab row starts below it.
        spacerParams.height = AppUtils.getStatusBarHeight(context);
        mViewTemp.setLayoutParams(spacerParams);

        // The lists are cleared so a repeated initView does not add the pages twice. The order
        // fixes the indexes: 0 conversations, 1 history, 2 visitors. The casts in onPageSelected
        // rely on it.
        fragments.clear();
        titles.clear();
        fragments.add(new MsgFragment());
        titles.add(getString(R.string.main_tab_msg));
        fragments.add(new HistoryListFragment());
        titles.add(getString(R.string.wd));
        // VisitorTabSelectRunnable expects the visitors page at index 2.
        fragments.add(new VisitorFragment());
        titles.add(getString(R.string.v3));

        // All three pages are kept alive, so switching tabs does not rebuild them.
        mVpMsg.setOffscreenPageLimit(fragments.size());
        mVpMsg.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // This returns the same instances kept in fragments, which onPageSelected reaches
                // by index.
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
        });
        mTabLayout.setViewPager(mVpMsg);
        // The history and visitor lists only page on by themselves: each loads afresh when shown.
        mVpMsg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    HistoryListFragment history = (HistoryListFragment) fragments.get(1);
                    // Resetting the cursor to 0 before loading shows the first page again each
                    // time the tab is chosen.
                    history.lastId = 0;
                    history.loadCallRecords();
                } else if (position == 2) {
                    VisitorFragment visitors = (VisitorFragment) fragments.get(2);
                    visitors.lastItemId = 0;
                    visitors.loadVisitors();
                }
            }
        });

        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(StepInfo.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<StepInfo>() {
                    @Override
                    public void onNext(StepInfo stepInfo) {
                        if (stepInfo.stepIndex == VISITOR_GUIDE_STEP && mVpMsg != null) {
                            // The page switch is posted to a later main-thread turn instead of
                            // running inside the event delivery.
                            AppGlobals.mainHandler.post(new VisitorTabSelectRunnable(MsgMainFragment.this));
                        }
                    }
                }));
    }
}
