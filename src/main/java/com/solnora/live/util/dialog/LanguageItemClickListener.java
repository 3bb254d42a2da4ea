/*
 * Handles a tap on a language row in the video filter dialog. It stores the chosen language, marks
 * it selected in the language adapter and refreshes the builder's filter summary.
 */
package com.solnora.live.util.dialog;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.FilterOptions;

public class LanguageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoFilterDialog.Builder builder;

    public LanguageItemClickListener(VideoFilterDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        builder.language = builder.filterParams.languages.get(position);
        builder.lanAdapter.setSelectedLanguageCode(builder.language.code);

        // 如果国家己经过滤则需要重置
        if (builder.country != null && !TextUtils.isEmpty(builder.country.countryCode)) {
            builder.country = (FilterOptions.CountryOption) builder.countryAdapter.getItem(0);
            builder.countryAdapter.setSelectedCountryCode(builder.country.countryCode);
        }
        builder.updateFilterInfo();
    }
}
