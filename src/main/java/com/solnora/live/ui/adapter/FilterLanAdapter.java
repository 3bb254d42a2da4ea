/*
 * Lists language options by name and checks the one whose code equals selectedLanguageCode.
 */
package com.solnora.live.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.SwitchItemView;

import java.util.List;

import app.model.FilterOptions;

public class FilterLanAdapter extends BaseQuickAdapter<FilterOptions.LanguageOption, BaseViewHolder> {

  public String selectedLanguageCode = "";

  public FilterLanAdapter(List<FilterOptions.LanguageOption> data) {
    super(R.layout.f4, data);
  }

  public void setSelectedLanguageCode(String code) {
    // An unchanged code returns early so the list is not redrawn.
    if (selectedLanguageCode.equals(code)) return;
    selectedLanguageCode = code;
    notifyDataSetChanged();
  }

  @Override public void convert(BaseViewHolder helper, FilterOptions.LanguageOption item) {
    SwitchItemView swi = helper.getView(R.id.swi_item);
    swi.setText(item.name);
    // item.code must not be null, because equals is called on it.
    if (item.code.equals(selectedLanguageCode)) {
      swi.getImageView().setVisibility(View.VISIBLE);
    } else {
      swi.getImageView().setVisibility(View.GONE);
    }
  }
}
