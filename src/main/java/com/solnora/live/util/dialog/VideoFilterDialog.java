/*
 * Drives the filter dialog for the video list. Its Builder holds the chosen country, language, fee
 * range and age range, shows one option list at a time, and applies the choice when the filter
 * button is pressed. updateFilterInfo turns the current state into a one-line summary. Pressing
 * filter copies the state into a VideoIndexFragment, starts its refresh, updates labels on a
 * VideoFragment and dismisses the dialog. Both fragments are reached by casting the listener to
 * DispatchAdapter, so the listener must carry a VideoFragment as target and a VideoIndexFragment
 * as data. A fee range of 50 to 500 and ages of 0 are treated as no filter.
 */
package com.solnora.live.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.ui.adapter.FilterAgeAdapter;
import com.solnora.live.ui.adapter.FilterCountryAdapter;
import com.solnora.live.ui.adapter.FilterFeeAdapter;
import com.solnora.live.ui.adapter.FilterLanAdapter;
import com.solnora.live.ui.video.VideoFragment;
import com.solnora.live.ui.video.VideoIndexFragment;

import app.chat.listener.DispatchAdapter;

import app.model.FilterOptions;

import app.util.AppGlobals;

public class VideoFilterDialog extends Dialog {
    /**
     * Only applies the given theme; all filter state lives in Builder.
     */
    public VideoFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the views, adapters and current selections for one dialog. ageAdapter must be set
     * before the age label is tapped, and dialog before filter is pressed with a listener, because
     * onClick dereferences them without checks.
     */
    public static class Builder {
        public Context context;
        public VideoFilterDialog dialog;
        public FilterChangeListener listener;
        @BindView(R.id.dialog_title)
        public TextView mDialogTitle;
        @BindView(R.id.tv_country)
        public TextView mTvCountry;
        @BindView(R.id.tv_lan)
        public TextView mTvLan;
        @BindView(R.id.tv_filter_info)
        public TextView mTvFilterInfo;
        @BindView(R.id.tv_fee)
        public TextView mTvFee;
        @BindView(R.id.tv_age)
        public TextView mTvAge;
        @BindView(R.id.rcv_lan)
        public RecyclerView mRcvLan;
        @BindView(R.id.rcv_country)
        public RecyclerView mRcvCountry;
        @BindView(R.id.rcv_fee)
        public RecyclerView mRcvFee;
        @BindView(R.id.rcv_age)
        public RecyclerView mRcvAge;
        public FilterLanAdapter lanAdapter;
        public FilterCountryAdapter countryAdapter;
        public FilterFeeAdapter feeAdapter;
        public FilterAgeAdapter ageAdapter;
        /**
         * 0 means unset on that side. 0 and 0 means no age filter, and a start with end 0 means
         * open-ended above the start.
         */
        public int startAge, endAge;

        public FilterOptions.CountryOption country;
        public FilterOptions.LanguageOption language;
        /**
         * Null is treated as the default range of 50 to 500.
         */
        public FilterOptions.VideoFeeRange feeRange;
        public FilterOptions filterParams;
        public int minFee;
        public int maxFee;
        public boolean hasCustomFee;
        public String feeText;
        public String ageText;
        /** Opened from the first tab, which shows only the country section. */
        public boolean firstTab;
        /** The page's current country and language codes; empty means none chosen. */
        public String countryCode;
        public String languageCode;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The summary is the language name, then the flag and country, then the fee, then the age,
         * separated by fixed spaces; each part is empty when unset. The local feeText and ageText
         * shadow the fields of the same names, which are left unchanged.
         */
        public final void updateFilterInfo() {
            String lanText = language != null && !TextUtils.isEmpty(language.code) ? language.name : "";
            // Shown only when a country is set with a non-empty code, as its flag emoji, a space,
            // and its name; otherwise empty.
            String countryText = country != null && !TextUtils.isEmpty(country.countryCode) ? country.nationalFlagEmoji + " " + country.country : "";
            // Example: 100 to 300 gives "100- 300" followed by the nu and u9 strings joined by
            // "/". Exactly 50 to 500 counts as the default and gives "".
            String feeText = feeRange != null && !(feeRange.startVideoCollectFees == 50 && feeRange.endVideoCollectFees == 500)
                ? feeRange.startVideoCollectFees + "- " + feeRange.endVideoCollectFees + context.getResources().getString(R.string.nu) + "/" + context.getResources().getString(R.string.u9) : "";
            String ageText;
            // Example: 18 and 30 give "18 - 30", and 18 with 0 gives ">18". A start of 0 shows
            // nothing, even when an end is set.
            if (startAge != 0 && endAge != 0) {
                ageText = startAge + " - " + endAge;
            } else if (startAge != 0 && endAge == 0) {
                ageText = ">" + startAge;
            } else {
                ageText = "";
            }
            mTvFilterInfo.setText(lanText + countryText + "   " + feeText + "  " + ageText);
        }

        @OnClick({R.id.tv_country, R.id.tv_lan, R.id.tv_fee, R.id.tv_age, R.id.btn_filter})
        public void onClick(View view) {
            // Each label tap shows its own list and hides the other three, colouring the tapped
            // label with b2 and the rest with ef.
            switch (view.getId()) {
                case R.id.tv_country:
                    mRcvCountry.setVisibility(View.VISIBLE);
                    mRcvLan.setVisibility(View.GONE);
                    mRcvFee.setVisibility(View.GONE);
                    mRcvAge.setVisibility(View.GONE);
                    mTvCountry.setTextColor(AppGlobals.getColor2(R.color.b2));
                    mTvLan.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvFee.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvAge.setTextColor(AppGlobals.getColor2(R.color.ef));
                    break;
                case R.id.tv_lan:
                    mRcvLan.setVisibility(View.VISIBLE);
                    mRcvCountry.setVisibility(View.GONE);
                    mRcvFee.setVisibility(View.GONE);
                    mRcvAge.setVisibility(View.GONE);
                    mTvLan.setTextColor(AppGlobals.getColor2(R.color.b2));
                    mTvCountry.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvFee.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvAge.setTextColor(AppGlobals.getColor2(R.color.ef));
                    break;
                case R.id.tv_fee:
                    mRcvFee.setVisibility(View.VISIBLE);
                    mRcvLan.setVisibility(View.GONE);
                    mRcvCountry.setVisibility(View.GONE);
                    mRcvAge.setVisibility(View.GONE);
                    mTvFee.setTextColor(AppGlobals.getColor2(R.color.b2));
                    mTvLan.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvCountry.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvAge.setTextColor(AppGlobals.getColor2(R.color.ef));
                    break;
                case R.id.tv_age:
                    mRcvFee.setVisibility(View.GONE);
                    mRcvLan.setVisibility(View.GONE);
                    mRcvCountry.setVisibility(View.GONE);
                    mRcvAge.setVisibility(View.VISIBLE);
                    mTvFee.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvLan.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvCountry.setTextColor(AppGlobals.getColor2(R.color.ef));
                    mTvAge.setTextColor(AppGlobals.getColor2(R.color.b2));
                    // Brings the adapter's selection in line with the builder's ages, and redraws
                    // only when they differ.
                    if (ageAdapter.selectedStartAge != startAge || ageAdapter.selectedEndAge != endAge) {
                        ageAdapter.selectedEndAge = endAge;
                        ageAdapter.selectedStartAge = startAge;
                        ageAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.btn_filter:
                    // Without a listener the button does nothing and the dialog stays open.
                    if (listener != null) {
                        FilterOptions.AgeRange ageRange = new FilterOptions.AgeRange();
                        ageRange.startAge = startAge;
                        ageRange.endAge = endAge;
                        // The listener carries the video page and its index fragment
                        DispatchAdapter dispatcher = (DispatchAdapter) listener;
                        // Both casts throw ClassCastException if the listener is another type, or
                        // if its target or data is of a different type.
                        VideoFragment videoFragment = (VideoFragment) dispatcher.target;
                        VideoIndexFragment indexFragment = (VideoIndexFragment) dispatcher.data;
                        String countryCode;
                        String nationalFlagEmoji;
                        if (country != null) {
                            countryCode = country.countryCode;
                            nationalFlagEmoji = country.nationalFlagEmoji;
                        } else {
                            // With no country, an empty code and an empty flag are sent, so the
                            // VideoFragment filter label is cleared.
                            nationalFlagEmoji = "";
                            countryCode = "";
                        }
                        String languageCode = language != null ? language.code : "";
                        int startFee;
                        int endFee;
                        if (feeRange != null) {
                            startFee = feeRange.startVideoCollectFees;
                            endFee = feeRange.endVideoCollectFees;
                        } else {
                            // A missing range falls back to 50 to 500, the same pair that the fee
                            // label below treats as no filter.
                            endFee = 500;
                            startFee = 50;
                        }
                        indexFragment.countryCode = countryCode;
                        indexFragment.languageCode = languageCode;
                        indexFragment.minCollectFees = startFee;
                        indexFragment.maxCollectFees = endFee;
                        // The refresh indicator is switched on before refresh() is called.
                        indexFragment.mSwipeRefreshLayout.setRefreshing(true);
                        indexFragment.startAge = ageRange.startAge;
                        indexFragment.endAge = ageRange.endAge;
                        indexFragment.refresh();
                        videoFragment.mTvFilter.setText(nationalFlagEmoji);
                        // Example: 0 and 0 clear the age label, 20 and 0 show the lq string then
                        // ": >20", and 20 and 35 show ": 20 - 35". Unlike updateFilterInfo, 0 and
                        // 35 reach the last branch and show ": 0 - 35".
                        if (ageRange.startAge == 0 && ageRange.endAge == 0) {
                            videoFragment.mTvAge.setText("");
                        } else if (ageRange.startAge != 0 && ageRange.endAge == 0) {
                            videoFragment.mTvAge.setText(videoFragment.getString(R.string.lq) + ": >" + ageRange.startAge);
                        } else {
                            videoFragment.mTvAge.setText(videoFragment.getString(R.string.lq) + ": " + ageRange.startAge + " - " + ageRange.endAge);
                        }
                        if (startFee == 50 && endFee == 500) {
                            videoFragment.mTvFee.setText("");
                        } else {
                            videoFragment.mTvFee.setText(startFee + "-" + endFee);
                        }
                        // Dismisses only after both fragments are updated.
                        dialog.dismiss();
                    }
                    break;
            }
        }

        /**
         * Has no methods. onClick uses the listener only as a DispatchAdapter, so any other
         * implementation fails the cast.
         */
        public interface FilterChangeListener {
        }
    }
}
