/*
 * Lists age-range options and shows a check mark on the option whose start and end ages equal
 * selectedStartAge and selectedEndAge.
 */
package com.solnora.live.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.SwitchItemView;

import java.util.List;

import app.model.FilterOptions;

public class FilterAgeAdapter extends BaseQuickAdapter<FilterOptions.AgeRange, BaseViewHolder> {

  /**
   * Public fields with no setter; callers must refresh the list after changing them.
   */
  public int selectedStartAge;
  public int selectedEndAge;

  public FilterAgeAdapter(List<FilterOptions.AgeRange> data) {
    super(R.layout.f4, data);
  }

  @Override public void convert(BaseViewHolder helper, FilterOptions.AgeRange item) {
    SwitchItemView swi = helper.getView(R.id.swi_item);
    // The labels work like this: 0/0 shows the catch-all string lw; 18/0 shows ">18"; and 18/25
    // shows "18 - 25". The leading spaces indent the text.
    if (item.startAge == 0 && item.endAge == 0) {
      swi.setText("    " + mContext.getResources().getString(R.string.lw));
    } else if (item.startAge != 0 && item.endAge == 0) {
      swi.setText("    >" + item.startAge);
    } else {
      swi.setText("    " + item.startAge + " - " + item.endAge);
    }

    // Both fields start at 0, so a 0/0 option is checked until a selection is made.
    if (selectedStartAge == item.startAge && selectedEndAge == item.endAge) {
      swi.getImageView().setVisibility(View.VISIBLE);
    } else {
      swi.getImageView().setVisibility(View.GONE);
    }
  }
}
