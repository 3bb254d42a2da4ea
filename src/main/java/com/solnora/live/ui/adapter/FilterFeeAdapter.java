/*
 * Lists video fee ranges and checks the one that equals selectedFee. The 50 to 500 range is
 * labelled with the catch-all string lw and is preselected at construction.
 */
package com.solnora.live.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.SwitchItemView;

import java.util.List;

import app.model.FilterOptions;

public class FilterFeeAdapter extends BaseQuickAdapter<FilterOptions.VideoFeeRange ,BaseViewHolder> {

  public FilterOptions.VideoFeeRange selectedFee;

  public FilterFeeAdapter(List<FilterOptions.VideoFeeRange> data) {
    super(R.layout.f4, data);
    // The default selection is a new object holding 50 and 500. It matches the list's 50 to 500
    // item because convert compares values.
    FilterOptions.VideoFeeRange range = new FilterOptions.VideoFeeRange();
    range.startVideoCollectFees = 50;
    range.endVideoCollectFees = 500;
    selectedFee = range;
  }

  public void setSelectedFee(FilterOptions.VideoFeeRange range) {
    // This compares references. The same instance skips the redraw, while a different object with
    // equal values still triggers one.
    if(selectedFee == range) return;

    selectedFee = range;
    notifyDataSetChanged();
  }

  @Override public void convert(BaseViewHolder helper, FilterOptions.VideoFeeRange item) {

    SwitchItemView swi = helper.getView(R.id.swi_item);
    // Only exactly 50 to 500 gets the lw label; for example, 100 to 300 shows as "100 - 300".
    if (item.startVideoCollectFees == 50 && item.endVideoCollectFees == 500) {
      swi.setText("    " + mContext.getResources().getString(R.string.lw));
    } else {
      swi.setText("    " + item.startVideoCollectFees + " - " + item.endVideoCollectFees);
    }

    // A null selection checks nothing. Otherwise both the start and end fees must be equal.
    if (selectedFee != null && selectedFee.startVideoCollectFees == item.startVideoCollectFees
        && selectedFee.endVideoCollectFees == item.endVideoCollectFees) {
      swi.getImageView().setVisibility(View.VISIBLE);
    } else {
      swi.getImageView().setVisibility(View.GONE);
    }
  }
}
