/*
 * Hosts a tabbed pager of VideoIndexFragment pages, one page per plate type, whose tab set depends
 * on a per-account "show_male" preference: with it off, the first two titles are dropped and
 * femaleVideoTypes supplies the types. titles, fragments and videoTypes are kept index-aligned;
 * the inner adapter reads fragments and titles directly, and videoTypes maps a tab position to its
 * plate type for the top bar, the male-tab selection and the set-top request. loadData builds the
 * pages, mirrors the selected page's filters into the header texts on every page change, and
 * rebuilds the tab set when a GenderFilter event flips the male setting. Clicks open rankings,
 * post a set-top request, or open the filter dialog, fetching filter options first if none are
 * cached.
 */
package com.solnora.live.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.FilterAgeAdapter;
import com.solnora.live.ui.adapter.FilterCountryAdapter;
import com.solnora.live.ui.adapter.FilterFeeAdapter;
import com.solnora.live.ui.adapter.FilterLanAdapter;
import com.solnora.live.ui.me.RankActivity;
import com.solnora.live.util.dialog.AgeItemClickListener;
import com.solnora.live.util.dialog.CountryItemClickListener;
import com.solnora.live.util.dialog.LanguageItemClickListener;
import com.solnora.live.util.dialog.VideoFeeItemClickListener;
import com.solnora.live.util.dialog.VideoFilterDialog;
import com.solnora.live.widget.NoScrollViewPager;

import app.chat.listener.DispatchAdapter;
import app.chat.message.ParamMapBuilder;
import app.core.DispatchRunnable;
import app.live.video.VideoDataSubscriber;
import app.live.video.VideoIndexRefreshSubscriber;
import app.live.video.VideoRefreshFunction;
import app.api.FormRequests;
import app.guide.GuideBuilder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.HighlightView;
import app.model.ApiResponse;
import app.model.FilterOptions;
import app.model.GenderFilter;
import app.model.StickPlate;
import app.net.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.EventBus;
import app.util.GuideBottomPainter;
import app.util.GuideHelper;
import app.util.NoopClickListener;
import app.util.StatusBarUtil;
import base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoFragment
        extends BaseFragment {

    /**
     * Read from R.array.m and copied into an ArrayList, because the list returned by Arrays.asList
     * is fixed-size and the removals below would throw on it. Entry i titles fragments[i], whose
     * plate type is videoTypes[i].
     */
    public List<String> titles;

    /**
     * Pages in tab order. getCount and getItem read this list directly, so it must be complete
     * before any notifyDataSetChanged call.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public static final int defaultType = 0;

    /**
     * Starts from the "show_male" preference for the current account and is flipped by the
     * GenderFilter handler after it rebuilds the tabs.
     */
    public boolean showMale;

    /**
     * Plate type for each tab position; always refers to one of the two arrays below.
     */
    public int[] videoTypes;
    /**
     * loadData overwrites both arrays before building the tabs, so these starting values only
     * matter if they are read before loadData runs.
     */
    public int[] maleVideoTypes = {4, 1, 2, 5};
    public int[] femaleVideoTypes = {1, 2, 5};
    /**
     * Saved so the two leading titles can be put back after a GenderFilter event has removed them.
     */
    public String firstTabTitle;
    public String secondTabTitle;


    @Override
    public int getLayoutId() {
        return R.layout.ea;
    }

    /**
     * When set, ableToStick is true and its plateType matches the current tab's type,
     * updateTopAndGuide shows the top bar and the rl_to_top click targets that plate type.
     */
    public StickPlate topVideo;
    /**
     * One-shot flag: updateTopAndGuide shows the guide once and then clears it.
     */
    public boolean showGuide;

    @BindView(R.id.rl_to_top)
    public RelativeLayout mRelTop;
    @BindView(R.id.video_tabs)
    public SlidingTabLayout mVideoTabs;
    @BindView(R.id.vp_no)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.iv_rank)
    public View mViewRank;
    @BindView(R.id.view_temp)
    public View mViewTemp;
    @BindView(R.id.fl_filter)
    public FrameLayout mFlFilter;
    @BindView(R.id.tv_filter)
    public TextView mTvFilter;
    @BindView(R.id.tv_age)
    public TextView mTvAge;
    @BindView(R.id.tv_fee)
    public TextView mTvFee;


    /**
     * Filter options cached after the first successful fetch; later filter taps reuse them.
     */
    public FilterOptions filterData;
    public VideoPagerAdapter pagerAdapter;


    @Override
    public void loadData() {
        // Posting to the view's queue runs the runnable on the main thread after the current work,
        // when the view is attached.
        mViewTemp.post(new DispatchRunnable(this));

        // plate types of the tabs, with and without the two leading male tabs
        maleVideoTypes = new int[]{7, 4, 8, 1, 2, 3, 5};

        // The female list is the male list without its first two entries, 7 and 4, matching the
        // two titles removed when male tabs are hidden.
        femaleVideoTypes = new int[]{8, 1, 2, 3, 5};

        // Both keys carry the account id, so each account keeps its own settings.
        showMale = AppPreferences.getInstance().getBoolean(
                "show_male" + AppGlobals.accessId, false);
        final boolean videoIsMale = AppPreferences.getInstance().getBoolean(
                "video_is_male" + AppGlobals.accessId, false);

        titles = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.m)));
        firstTabTitle = titles.get(0);
        secondTabTitle = titles.get(1);

        //default hide first and second
        if (!showMale) {
            // Removing index 0 twice drops the first two titles.
            titles.remove(0);
            titles.remove(0);
            videoTypes = femaleVideoTypes;
            mFlFilter.setVisibility(View.GONE);

        } else {
            videoTypes = this.maleVideoTypes;
            mFlFilter.setVisibility(View.VISIBLE);
        }
        // One page per remaining title, each told its plate type through the "videoType" argument.
        // videoTypes needs an entry for every title index. With showMale false and five titles
        // left, the pages get types 8, 1, 2, 3 and 5.
        for (int i = 0; i < titles.size(); i++) {
            int type = videoTypes[i];
            Bundle bundle = new Bundle();
            bundle.putInt("videoType", type);
            Fragment fragment = new VideoIndexFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A limit equal to the page count keeps every page alive while the user swipes.
        mViewPager.setOffscreenPageLimit(titles.size());

        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mVideoTabs.setViewPager(mViewPager);
        // Restores the tab picked by an earlier selectMaleTab call, which stored "video_is_male".
        if (videoIsMale) {
            selectMaleTab();
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positon, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int positon) {
                // The pager position indexes fragments directly, which holds only while fragments
                // stays in tab order.
                Fragment item = fragments.get(positon);
                if (item instanceof VideoIndexFragment) {
                    VideoIndexFragment fragment = (VideoIndexFragment) item;
                    // A page that is not yet added has no view or filter state, so the header
                    // texts are cleared instead.
                    if (fragment.isAdded()) {
                        fragment.initView();
                        fragment.refreshIfStale();
                        String text = fragment.placeholderText;
                        mTvFilter.setText(text);

                        int startAge = fragment.startAge;
                        int endAge = fragment.endAge;
                        // Age text, where 0 means unset: start 18 and end 0 give "label: >18", and
                        // start 18 and end 30 give "label:18 - 30". Start 0 with end 30 falls to
                        // the last branch and shows ":0 - 30".
                        if (startAge == 0 && endAge == 0) {
                            mTvAge.setText("");
                        } else if (startAge != 0 && endAge == 0) {
                            mTvAge.setText(getString(R.string.lq) + ": >" + startAge);
                        } else {
                            mTvAge.setText(getString(R.string.lq) + ":" + startAge + " - " + endAge);
                        }


                        int minCollectFees = fragment.minCollectFees;
                        int maxCollectFees = fragment.maxCollectFees;
                        // The 50–500 range and an unset maximum show no fee text. Any other range,
                        // such as 100 and 300, shows "100-300".
                        if (minCollectFees == 50 && maxCollectFees == 500) {
                            mTvFee.setText("");
                        } else if (maxCollectFees == 0) {
                            mTvFee.setText("");
                        } else {
                            mTvFee.setText(minCollectFees + "-" + maxCollectFees);
                        }
                    } else {
                        mTvFilter.setText("");
                        mTvAge.setText("");
                        mTvFee.setText("");
                    }
                    int type = fragment.videoType;

                    // The filter entry appears only on tabs of plate types 7, 1, 2 or 3.
                    if (type == 7 || type == 1 ||
                            type == 2
                            || type == 3) {
                        mFlFilter.setVisibility(View.VISIBLE);
                    } else {
                        mFlFilter.setVisibility(View.GONE);
                    }
                }
                // Runs for every page change, because the top bar depends on the current tab's
                // plate type.
                updateTopAndGuide();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Each GenderFilter on the app event bus is handled on the main thread. The subscription
        // goes through addDisposable like the other requests here.
        addDisposable(EventBus.Holder.INSTANCE.subject
                .ofType(GenderFilter.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<GenderFilter>() {

                    @Override
                    public void onNext(GenderFilter showMale) {
                        GenderFilter filter = (GenderFilter) showMale;
                        // The tab set is rebuilt only when the requested setting differs from the
                        // current one. Turning male tabs off removes two titles; turning them on
                        // re-inserts the saved titles at index 0, second title first, so the first
                        // ends up at the front.
                        if (filter.isShowMale != VideoFragment.this.showMale) {
                            if (VideoFragment.this.showMale) {
                                VideoFragment.this.titles.remove(0);
                                VideoFragment.this.titles.remove(0);
                                VideoFragment.this.videoTypes = femaleVideoTypes;
                                VideoFragment.this.fragments.remove(0);
                                VideoFragment.this.fragments.remove(0);
                            } else {
                                VideoFragment.this.titles.add(0, secondTabTitle);
                                VideoFragment.this.titles.add(0, firstTabTitle);
                                VideoFragment.this.videoTypes = maleVideoTypes;
                            }

                            // All pages are recreated for the new titles, and because
                            // getItemPosition returns POSITION_NONE, the pager drops its old pages
                            // on notifyDataSetChanged.
                            VideoFragment.this.fragments.clear();
                            for (int i = 0; i < titles.size(); i++) {
                                int type = videoTypes[i];
                                Bundle bundle = new Bundle();
                                bundle.putInt("videoType", type);
                                Fragment fragment = new VideoIndexFragment();
                                fragment.setArguments(bundle);
                                VideoFragment.this.fragments.add(fragment);
                            }
                            mVideoTabs.notifyDataSetChanged();
                            pagerAdapter.notifyDataSetChanged();
                            // Flips the flag only after the rebuild; the preference is not written
                            // here.
                            VideoFragment.this.showMale = !VideoFragment.this.showMale;
                            mViewPager.setOffscreenPageLimit(titles.size());
                        }

                        // When AppGlobals.imReady is set, the type-2 tab is selected the first
                        // time only, guarded by maleSelected. Otherwise the customer home
                        // permission request runs with a VideoDataSubscriber bound to this
                        // fragment.
                        if (AppGlobals.imReady) {
                            if (!maleSelected) {
                                selectMaleTab();
                            }
                        } else {
                            addDisposable(
                                    api.service.getStickPlate(
                                            api.buildRequestBody("homePage/v2/customerHomePermissionDto", ""))
                                            .compose(RxUtil.rxSchedulerHelper())
                                            .compose(RxUtil.handleResult())
                                            .subscribeWith(new VideoDataSubscriber(VideoFragment.this)));
                        }


                    }
                }));
        // In debug mode the rank entry is hidden.
        if (AppGlobals.debugMode) {
            mViewRank.setVisibility(View.GONE);
        }
    }


    /**
     * The top bar shows only when the service is ready, a top plate exists, it may be stuck, and
     * its type matches the current tab. For example, with videoTypes {8, 1, 2, 3, 5} and tab 2
     * selected, only a plate of type 2 shows the bar. A pending guide then forces the bar visible
     * so the highlight has a target.
     */
    public void updateTopAndGuide() {
        if (AppGlobals.serviceReady) {
            if (topVideo != null) {
                if (topVideo.ableToStick && topVideo.plateType == videoTypes[mViewPager.getCurrentItem()]) {
                    mRelTop.setVisibility(View.VISIBLE);
                } else {
                    mRelTop.setVisibility(View.GONE);
                }

            } else {
                mRelTop.setVisibility(View.GONE);
            }
        } else {
            mRelTop.setVisibility(View.GONE);
        }

        if (showGuide) {
            mRelTop.setVisibility(View.VISIBLE);
            // highlight the "to top" bar with an oval guide overlay
            GuideHelper guideHelper = GuideHelper.Holder.INSTANCE;
            RelativeLayout relTop = this.mRelTop;
            if (relTop != null) {
                HighlightOptions config = new HighlightOptions();
                config.onClickListener = new NoopClickListener();
                config.onHighlightDrewListener = new GuideBottomPainter();
                MainActivity mainActivity = guideHelper.mainActivity;
                // The guide is built on the main activity held by GuideHelper, not on this
                // fragment's own activity.
                GuideBuilder guideBuilder = new GuideBuilder(mainActivity);
                guideBuilder.label = "guide1";
                guideBuilder.alwaysShow = true;
                GuidePage page = new GuidePage();
                page.everywhereCancelable = false;
                page.clickToDismissIds = new int[]{R.id.btn_next};
                int[] noDismissIds = new int[0];
                page.layoutResId = R.layout.el;
                page.clickToDismissIds = noDismissIds;
                HighLight.Shape shape = HighLight.Shape.OVAL;
                HighlightView highlight = new HighlightView(relTop, shape, 10, 25);
                highlight.setOptions(config);
                page.highLights.add(highlight);
                guideBuilder.pages.add(page);
                guideBuilder.build();
            }
            // Cleared so the guide is shown once for each time showGuide is set.
            showGuide = false;
        }
    }

    /**
     * Set by selectMaleTab; stops the GenderFilter handler from forcing the tab again.
     */
    public boolean maleSelected = false;

    /**
     * Selects the first tab whose plate type is 2 and stores "video_is_male" so the next loadData
     * restores it. This is index 4 with the male types {7, 4, 8, 1, 2, 3, 5} and index 2 with the
     * female types {8, 1, 2, 3, 5}. If no tab has type 2, the flag and preference are still set
     * but no tab changes. It does nothing before the views and types exist.
     */
    public void selectMaleTab() {
        if (mVideoTabs != null && videoTypes != null) {
            maleSelected = true;
            AppPreferences.getInstance().put("video_is_male" + AppGlobals.accessId, Boolean.TRUE);
            for (int i = 0; i < videoTypes.length; i++) {
                if (videoTypes[i] == 2) {
                    mVideoTabs.setCurrentTab(i, true);
                    break;
                }
            }
        }
    }


    /**
     * Opens the filter dialog filled from the current page's country, language, fee and age values
     * and from the cached filterData, which must be non-null; both callers check this. The
     * DispatchAdapter listener gets this fragment and the current page, so choices made in the
     * dialog are routed back through it.
     */
    public final void showFilterDialog() {
        VideoIndexFragment fragment = (VideoIndexFragment) fragments.get(mViewPager.getCurrentItem());
        VideoFilterDialog.Builder builder = new VideoFilterDialog.Builder(activity);
        // On the first tab the fee, language and age sections are hidden below.
        builder.firstTab = mViewPager.getCurrentItem() == 0;
        builder.filterParams = filterData;
        builder.countryCode = fragment.countryCode;
        builder.languageCode = fragment.languageCode;
        builder.maxFee = fragment.maxCollectFees;
        builder.minFee = fragment.minCollectFees;
        builder.startAge = fragment.startAge;
        builder.endAge = fragment.endAge;
        builder.listener = new DispatchAdapter(this, fragment);

        LayoutInflater inflater = (LayoutInflater) builder.context.getSystemService("layout_inflater");
        builder.dialog = new VideoFilterDialog(builder.context, R.style.uz);
        View view = inflater.inflate(R.layout.dj, null);
        ButterKnife.bind(builder, view);
        FilterOptions filterParams = builder.filterParams;
        List<FilterOptions.CountryOption> countries = filterParams.countries;
        List<FilterOptions.LanguageOption> languages = filterParams.languages;
        List<FilterOptions.VideoFeeRange> videoCollectFeesRanges = filterParams.videoCollectFeesRanges;
        List<FilterOptions.AgeRange> ageConditionList = filterParams.ageConditionList;
        // The fee section is used only when ranges exist and debug mode is off. The loop marks the
        // range whose start and end equal the page's current min and max fees. If none matches,
        // the adapter selects the first range but feeRange stays null, so the section choice
        // further down skips its first branch.
        if (videoCollectFeesRanges != null && videoCollectFeesRanges.size() > 0 && !AppGlobals.debugMode) {
            builder.mRcvFee.setLayoutManager(new LinearLayoutManager(builder.context));
            FilterFeeAdapter feeAdapter = builder.feeAdapter = new FilterFeeAdapter(videoCollectFeesRanges);
            builder.mRcvFee.setAdapter(feeAdapter);
            builder.feeAdapter.setOnItemClickListener(new VideoFeeItemClickListener(builder));
            for (FilterOptions.VideoFeeRange range : builder.filterParams.videoCollectFeesRanges) {
                if (builder.minFee == range.startVideoCollectFees && builder.maxFee == range.endVideoCollectFees) {
                    builder.feeRange = range;
                    FilterFeeAdapter selectedAdapter = builder.feeAdapter;
                    // Skips the adapter refresh when this range is already selected.
                    if (selectedAdapter.selectedFee == range) {
                        continue;
                    }
                    selectedAdapter.selectedFee = range;
                    selectedAdapter.notifyDataSetChanged();
                }
            }
            if (builder.feeRange == null) {
                builder.feeAdapter.setSelectedFee(videoCollectFeesRanges.get(0));
            }
        } else {
            builder.mRcvFee.setVisibility(View.GONE);
            builder.mTvFee.setVisibility(View.GONE);
        }
        if (builder.firstTab) {
            builder.mTvFee.setVisibility(View.GONE);
            builder.mTvLan.setVisibility(View.GONE);
            builder.mTvAge.setVisibility(View.GONE);
            builder.mRcvAge.setVisibility(View.GONE);
            builder.mRcvLan.setVisibility(View.GONE);
            builder.mRcvFee.setVisibility(View.GONE);
        }
        builder.mRcvLan.setLayoutManager(new LinearLayoutManager(builder.context));
        FilterLanAdapter lanAdapter = builder.lanAdapter = new FilterLanAdapter(languages);
        builder.mRcvLan.setAdapter(lanAdapter);
        // Defaults to the first language and country; both are replaced further down once the
        // page's codes are checked.
        if (languages.size() > 0) {
            builder.language = languages.get(0);
        }
        builder.mRcvCountry.setLayoutManager(new LinearLayoutManager(builder.context));
        FilterCountryAdapter countryAdapter = builder.countryAdapter = new FilterCountryAdapter(countries);
        builder.mRcvCountry.setAdapter(countryAdapter);
        builder.mRcvAge.setLayoutManager(new LinearLayoutManager(builder.context));
        FilterAgeAdapter ageAdapter = builder.ageAdapter = new FilterAgeAdapter(ageConditionList);
        builder.mRcvAge.setAdapter(ageAdapter);
        if (countries.size() > 0) {
            builder.country = countries.get(0);
        }
        builder.countryAdapter.setOnItemClickListener(new CountryItemClickListener(builder));
        builder.lanAdapter.setOnItemClickListener(new LanguageItemClickListener(builder));
        builder.ageAdapter.setOnItemClickListener(new AgeItemClickListener(builder));
        // Picks which list opens. With the fee section shown: a non-50–500 fee range opens fees;
        // otherwise, with neither a language nor a country code, fees open and the other lists
        // hide; otherwise a missing language code opens countries, else languages. For example,
        // range 50–500 with a country code but no language code opens the country list. With the
        // fee section hidden, countries open unless a language code is set.
        if (builder.mTvFee.getVisibility() != View.GONE) {
            FilterOptions.VideoFeeRange selectedFee = builder.feeRange;
            if (selectedFee != null && (selectedFee.startVideoCollectFees != 50 || selectedFee.endVideoCollectFees != 500)) {
                builder.mTvFee.setTextColor(AppGlobals.getColor2(R.color.b2));
                builder.mRcvFee.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(builder.languageCode) && TextUtils.isEmpty(builder.countryCode)) {
                builder.mTvFee.setTextColor(AppGlobals.getColor2(R.color.b2));
                builder.mRcvFee.setVisibility(View.VISIBLE);
                builder.mRcvLan.setVisibility(View.GONE);
                builder.mRcvCountry.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(builder.languageCode)) {
                builder.mRcvLan.setVisibility(View.GONE);
                builder.mRcvCountry.setVisibility(View.VISIBLE);
                builder.mTvCountry.setTextColor(AppGlobals.getColor2(R.color.b2));
                builder.mTvLan.setTextColor(AppGlobals.getColor2(R.color.ef));
                builder.mTvFee.setTextColor(AppGlobals.getColor2(R.color.ef));
                builder.mRcvFee.setVisibility(View.GONE);
                builder.countryAdapter.setSelectedCountryCode(builder.countryCode);
            } else {
                builder.mRcvLan.setVisibility(View.VISIBLE);
                builder.mRcvCountry.setVisibility(View.GONE);
                builder.mTvLan.setTextColor(AppGlobals.getColor2(R.color.b2));
                builder.mTvCountry.setTextColor(AppGlobals.getColor2(R.color.ef));
                builder.lanAdapter.setSelectedLanguageCode(builder.languageCode);
                builder.mTvFee.setTextColor(AppGlobals.getColor2(R.color.ef));
                builder.mRcvFee.setVisibility(View.GONE);
            }
        } else if (TextUtils.isEmpty(builder.languageCode)) {
            builder.mRcvLan.setVisibility(View.GONE);
            builder.mRcvCountry.setVisibility(View.VISIBLE);
            builder.mTvCountry.setTextColor(AppGlobals.getColor2(R.color.b2));
            builder.mTvLan.setTextColor(AppGlobals.getColor2(R.color.ef));
            builder.countryAdapter.setSelectedCountryCode(builder.countryCode);
        } else {
            builder.mRcvLan.setVisibility(View.VISIBLE);
            builder.mRcvCountry.setVisibility(View.GONE);
            builder.mTvLan.setTextColor(AppGlobals.getColor2(R.color.b2));
            builder.mTvCountry.setTextColor(AppGlobals.getColor2(R.color.ef));
            builder.lanAdapter.setSelectedLanguageCode(builder.languageCode);
        }
        // get(0) needs at least one language, and the country branch below needs at least one
        // country; an empty list throws here, unlike the size-checked defaults above.
        if (TextUtils.isEmpty(builder.languageCode)) {
            builder.language = builder.filterParams.languages.get(0);
        } else {
            // The loop does not break, so if codes repeat, the last match wins; with no match, the
            // first-entry default stays.
            for (FilterOptions.LanguageOption language : builder.filterParams.languages) {
                if (language.code.equals(builder.languageCode)) {
                    builder.language = language;
                }
            }
            builder.lanAdapter.setSelectedLanguageCode(builder.languageCode);
        }
        if (TextUtils.isEmpty(builder.countryCode)) {
            builder.country = builder.filterParams.countries.get(0);
        } else {
            for (FilterOptions.CountryOption country : builder.filterParams.countries) {
                if (country.countryCode.equals(builder.countryCode)) {
                    builder.country = country;
                }
            }
            builder.countryAdapter.setSelectedCountryCode(builder.countryCode);
        }
        builder.updateFilterInfo();
        builder.dialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.dialog.setCancelable(true);
        builder.dialog.setContentView(view);

        builder.dialog.show();
    }

    /**
     * One handler for the rank icon, the top bar and the filter text, told apart by view id.
     */
    @OnClick({R.id.iv_rank, R.id.rl_to_top, R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_rank:
                Intent intent = new Intent(context, RankActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_to_top:
                //设置最高
                int itemType = topVideo.plateType;
                // Finds the tab that holds the top plate's type; if the type is not among the
                // current tabs, position stays -1 and no request is sent.
                int position = -1;
                if (videoTypes != null) {
                    for (int i = 0; i < videoTypes.length; i++) {
                        if (videoTypes[i] == itemType) {
                            position = i;
                            break;
                        }
                    }
                }

                if (position != -1) {
                    // Posts the customer id to app/setTop, then passes the tab position to both
                    // the follow-up function and the subscriber, so the result is applied to that
                    // tab.
                    addDisposable((io.reactivex.disposables.Disposable)
                            FormRequests.postForm(
                                    ParamMapBuilder.buildParams(
                                            api, "customerId", AppGlobals.accessId), api, "app/setTop", api.service)
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .flatMap(new VideoRefreshFunction(this, position))
                                    .subscribeWith(new VideoIndexRefreshSubscriber(this, position)));
                }
                break;
            case R.id.tv_filter:
                // Uses the cached options when present. Otherwise it fetches
                // homePage/filterCondition, caches the result and opens the dialog only if the
                // response carried data.
                if (filterData != null) {
                    showFilterDialog();
                } else {
                    addDisposable(
                            api.service.getFilterOptions(
                                    api.buildRequestBody("homePage/filterCondition", ""))
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .subscribeWith(
                                            new BasePresenter<ApiResponse<FilterOptions>>(context) {
                                                @Override
                                                public void onNext(ApiResponse<FilterOptions> filterOption) {
                                                    ApiResponse<FilterOptions> data = (ApiResponse<FilterOptions>) filterOption;
                                                    filterData = data.getData();
                                                    if (filterData != null) {
                                                        showFilterDialog();
                                                    }
                                                }
                                            }));
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.applyStatusBarColor(activity, getResources().getColor(R.color.ki), 0);

            if (mViewPager != null) {
                int currentItem = mViewPager.getCurrentItem();

                if (fragments.size() > currentItem) {
                    Fragment item = fragments.get(currentItem);
                    if (item instanceof VideoIndexFragment) {
                        VideoIndexFragment fragment = (VideoIndexFragment) item;
                        if (fragment.isAdded()) {
                            fragment.refreshIfStale();
                        }
                    }
                }
            }
        }
    }


    /**
     * Reads the outer fragments and titles lists directly instead of keeping copies, so any change
     * to them takes effect on the next notifyDataSetChanged.
     */
    public class VideoPagerAdapter extends FragmentStatePagerAdapter {


        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return (VideoIndexFragment) fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are rebuilt whenever the fragment list changes
            return POSITION_NONE;
        }
    }
}
