/*
 * Handles a tap on a country row in the video filter dialog. It stores the chosen country, marks
 * it selected in the country adapter and refreshes the builder's filter summary.
 */
package com.solnora.live.util.dialog;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.FilterOptions;

public class CountryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoFilterDialog.Builder builder;

    public CountryItemClickListener(VideoFilterDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        builder.country = builder.filterParams.countries.get(position);
        builder.countryAdapter.setSelectedCountryCode(builder.country.countryCode);

        // 如果语言已经过滤则需要重置
        if (builder.language != null && !TextUtils.isEmpty(builder.language.code)) {
            builder.language = (FilterOptions.LanguageOption) builder.lanAdapter.getItem(0);
            builder.lanAdapter.setSelectedLanguageCode(builder.language.code);
        }

        builder.updateFilterInfo();
    }
}
