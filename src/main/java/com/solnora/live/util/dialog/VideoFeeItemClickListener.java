/*
 * Handles a tap on a fee-range row in the video filter dialog. It stores the range, marks it
 * selected in the fee adapter and refreshes the summary; no other filter is reset.
 */
package com.solnora.live.util.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoFeeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoFilterDialog.Builder builder;

    public VideoFeeItemClickListener(VideoFilterDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        builder.feeRange = builder.filterParams.videoCollectFeesRanges.get(position);
        builder.feeAdapter.setSelectedFee(builder.feeRange);
        builder.updateFilterInfo();
    }
}
