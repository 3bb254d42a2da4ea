/*
 * Shows ranking lists in tabs. initView builds one RankFragment per tab and gives it an endpoint
 * path and a type code as arguments. It then hands the fragments to an inner FragmentPagerAdapter
 * and links the SlidingTabLayout to that pager. The three arrays are read by the same index, so
 * they must keep matching order and length. The menu button fetches the app config on every tap
 * and opens a description page whose URL depends on AppGlobals.imReady.
 */
package com.solnora.live.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.widget.NoScrollViewPager;

import app.model.ApiResponse;
import app.model.AppConfig;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.StatusBarUtil;

import base.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity2 {

    public Integer[] titleResIds = new Integer[]{
            R.string.o7,
            R.string.yh,
            R.string.ze,
            R.string.a1p,
            R.string.t9,
    };

    /**
     * Sent to each fragment as the "type" argument. Tabs 0 and 3 both use "ranking/diamond/list"
     * but get 10 and 5, so this code is what tells those two tabs apart.
     */
    public Integer[] tabTypes = new Integer[]{
            10,
            4,
            7,
            5,
            2
    };

    /**
     * Relative request paths, sent to each fragment as the "apiUrl" argument under the same index
     * as its title and type.
     */
    public String apiUrls[] = new String[]{
            "ranking/diamond/list",
            "ranking/charm/list",//魅力榜
            "app/getRankingList",
            "ranking/diamond/list",
            "ranking/gift/list"//礼物榜
    };

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Filled in initView. The adapter reads this list directly, so the adapter must not be used
     * before initView has run.
     */
    public List<RankFragment> fragments;

    @BindView(R.id.rank_tabs)
    public SlidingTabLayout mRankTabs;
    @BindView(R.id.rank_pager)
    public NoScrollViewPager mRankPager;

    @Override
    public void initView() {

        transparentStatusBar = false;
        StatusBarUtil.applyStatusBarColor(activity, AppGlobals.getColor2(R.color.e2), 30);
        fragments = new ArrayList<>();

        // The loop is bounded by titleResIds. apiUrls and tabTypes need at least as many entries,
        // or indexing them throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titleResIds.length; i++) {
            RankFragment fragment = new RankFragment();

            Bundle bundle = new Bundle();
            bundle.putString("apiUrl", apiUrls[i]);
            bundle.putInt("type", tabTypes[i]);
            fragment.setArguments(bundle);

            fragments.add(fragment);

        }
        // A limit equal to the page count (5) keeps every fragment alive once it is created, so
        // switching tabs does not destroy and rebuild the lists.
        mRankPager.setOffscreenPageLimit(fragments.size());
        mRankPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));
        // The tab layout takes its tab labels from the pager's adapter through getPageTitle, so
        // the adapter has to be set before this call.
        mRankTabs.setViewPager(mRankPager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.bv;
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.iv_back) {
            finish();
        } else if (viewID == R.id.iv_menu) {

            // A new initApp request goes out on each tap; the config is not cached between taps.
            addDisposable(api.initApp()
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(context) {
                        @Override
                        public void onNext(ApiResponse<AppConfig> obj) {
                            AppConfig appConfig = ((ApiResponse<AppConfig>) obj).getData();
                            // Null config data, or an empty URL below, means the tap does nothing
                            // visible.
                            if (appConfig != null) {
                                // When imReady is true, rankDescriptionNormal is used; otherwise
                                // rankDescription is used.
                                if (AppGlobals.imReady) {
                                    String rankDescriptionNormal = appConfig.appInitHttpItemVO.rankDescriptionNormal;
                                    if(!TextUtils.isEmpty(rankDescriptionNormal)){
                                        WebviewActivity.start(RankActivity.this.context, rankDescriptionNormal);
                                    }

                                } else {
                                    String rankDescription = appConfig.appInitHttpItemVO.rankDescription;
                                    if(!TextUtils.isEmpty(rankDescription)){
                                        WebviewActivity.start(RankActivity.this.context, rankDescription);
                                    }

                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Reads the outer activity's fragments list and titleResIds, so its count and titles always
     * follow those arrays.
     */
    public class RankPagerAdapter extends FragmentPagerAdapter {

        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so the Bundle arguments set in initView are the ones
            // each page gets.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return AppGlobals.getString2(titleResIds[position]);
        }
    }

}
