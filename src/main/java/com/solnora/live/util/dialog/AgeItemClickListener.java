/*
 * Handles a tap on an age-range row in the video filter dialog. It copies the tapped range's start
 * and end into the builder, syncs the age adapter's selection, then has the builder refresh its
 * filter summary.
 */
package com.solnora.live.util.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.ui.adapter.FilterAgeAdapter;

import app.model.FilterOptions;

public class AgeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoFilterDialog.Builder builder;

    public AgeItemClickListener(VideoFilterDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FilterOptions.AgeRange ageRange = builder.filterParams.ageConditionList.get(position);
        builder.startAge = ageRange.startAge;
        builder.endAge = ageRange.endAge;

        FilterAgeAdapter ageAdapter = builder.ageAdapter;
        // The list is redrawn only when the selection really changed, so tapping the range that is
        // already selected skips a full notifyDataSetChanged.
        if (ageAdapter.selectedStartAge != builder.startAge || ageAdapter.selectedEndAge != builder.endAge) {
            ageAdapter.selectedEndAge = builder.endAge;
            ageAdapter.selectedStartAge = builder.startAge;
            ageAdapter.notifyDataSetChanged();
        }

        builder.updateFilterInfo();
    }
}
