/*
 * Shows a company ranking screen with a header and a tabbed pager of CompanyFragment pages, one
 * page per entry in a string array. initView decides from the "customerId" extra whether the
 * screen runs in customer mode, then builds one fragment per tab with a matching page type and
 * manager type, and wires the pager to the tab strip. Each fragment writes its latest ranking
 * response back into companyInfo and the header text views. The click handler reads companyInfo to
 * open the rule page.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;

import app.model.RewardStatistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    public TextView            mTvTitle;
    @BindView(R.id.tv_right)
    public TextView            mTvRight;
    @BindView(R.id.iv_title)
    public ImageView           mIvTitle;
    @BindView(R.id.tv_all_commission)
    public TextView            mTvAllCommission;
    @BindView(R.id.tv_manager_count)
    public TextView            mTvManagerCount;
    @BindView(R.id.tv_employee_count)
    public TextView            mTvEmployeeCount;
    @BindView(R.id.company_tabs)
    public SlidingTabLayout    mCompanyTabs;
    @BindView(R.id.tv_select)
    public TextView            mTvSelect;
    @BindView(R.id.viewpager)
    public ViewPager           mViewpager;

    public List<Fragment>      fragments = new ArrayList<>();
    public ArrayList<String>   titles;
    /**
     * Page type for each tab position. initView reads pageTypes[i] for each title, so the title
     * array must have no more than four entries. The first entry, 3, is the only type that
     * CompanyFragment loads on its own in loadData.
     */
    public int[]   pageTypes = new int[]{3, 1, 2, 4};

    /**
     * True when a non-empty customerId extra was passed. It switches the header texts, hides the
     * totals and makes each page request with manager type "2".
     */
    public boolean     isCustomer;
    public String customerId;

    /**
     * Last ranking response written by any page's loadRanking. It stays null until the first
     * response arrives, so the rule links do nothing before then.
     */
    public RewardStatistics companyInfo;

    public static final int DEFAULT_INDEX = CompanyFragment.DEFAULT_INDEX;

    @Override
    public void initView() {
        Intent intent = getIntent();
        String manager = intent.getStringExtra("manager");
        customerId = intent.getStringExtra("customerId");
        isCustomer = !TextUtils.isEmpty(customerId);

        String title = isCustomer ? getString(R.string.kt, manager) : getString(R.string.h8);
        mTvTitle.setText(title);

        if (isCustomer) {
            mIvTitle.setImageResource(R.drawable.h2);
            mTvRight.setText(R.string.q0);
            // INVISIBLE rather than GONE keeps the header's space, even though the fragments still
            // write text into these views.
            mTvAllCommission.setVisibility(View.INVISIBLE);
            mTvManagerCount.setVisibility(View.INVISIBLE);
            mTvEmployeeCount.setVisibility(View.INVISIBLE);
        } else {
            mTvRight.setText(R.string.x6);
        }
        String[] split = getResources().getStringArray(isCustomer ? R.array.r : R.array.s);
        this.titles = new ArrayList<>(Arrays.asList(split));

        for (int i = 0; i < titles.size(); i++) {
            int type = pageTypes[i];
            // Customer mode sends "2", which lets loadRanking add managerCustomerId to the
            // request; otherwise "1" is sent.
            String managerType = isCustomer ? "2" : "1";
            CompanyFragment fragment = CompanyFragment.getInstance(type, managerType, customerId);
            fragments.add(fragment);
        }
        // A limit equal to the page count, for example 4 for four tabs, keeps every fragment
        // attached. A page that has loaded is therefore not destroyed and reloaded when the user
        // swipes.
        mViewpager.setOffscreenPageLimit(fragments.size());
        CompanyPagerAdapter pagerAdapter = new CompanyPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);

        // Pages other than the first load their ranking lazily when selected
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CompanyFragment fragment = (CompanyFragment) fragments.get(position);
                // isAdded skips fragments the pager has not yet attached, and the loaded flag
                // stops a second request once a response has arrived.
                boolean added = fragment != null && fragment.isAdded();
                if (added && !fragment.loaded) {
                    fragment.loadRanking(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        mCompanyTabs.setViewPager(mViewpager);
    }

    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // In customer mode the right button opens that customer's homepage; otherwise it
                // shows the same rule page as tv_rule.
                if (isCustomer) {
                    HomepageActivity.startWithChat(activity, customerId, false);
                } else {
                    if (companyInfo != null) {
                        WebviewActivity.start(activity, companyInfo.companyRuleUrl);
                    }
                }
                break;
            case R.id.tv_rule:
                if (companyInfo != null) {
                    WebviewActivity.start(activity, companyInfo.companyRuleUrl);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.b3;
    }

    /**
     * Serves pages from the activity's fragments and titles lists, so both lists must have the
     * same length and order.
     */
    public class CompanyPagerAdapter extends FragmentStatePagerAdapter {

        public CompanyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * POSITION_NONE tells the ViewPager to treat every page as changed whenever
         * notifyDataSetChanged runs, so pages are rebuilt from getItem.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
