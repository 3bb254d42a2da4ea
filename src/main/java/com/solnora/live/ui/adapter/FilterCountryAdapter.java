/*
 * Lists country options with the flag emoji and name, and puts a check mark on the option whose
 * countryCode matches selectedCountryCode.
 */
package com.solnora.live.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.SwitchItemView;

import java.util.List;

import app.model.FilterOptions;

public class FilterCountryAdapter extends BaseQuickAdapter<FilterOptions.CountryOption, BaseViewHolder> {

  public String selectedCountryCode = "";

  public FilterCountryAdapter(List<FilterOptions.CountryOption> data) {
    super(R.layout.f4, data);
  }

  /**
   * When the code is unchanged, it returns early so the list is not redrawn.
   */
  public void setSelectedCountryCode(String code) {
    if (selectedCountryCode.equals(code)) return;
    selectedCountryCode = code;
    notifyDataSetChanged();
  }

  @Override public void convert(BaseViewHolder helper, FilterOptions.CountryOption item) {
    SwitchItemView swi = helper.getView(R.id.swi_item);
    swi.setText(item.nationalFlagEmoji + item.country);

    // item.countryCode must not be null, because equals is called on it.
    if (item.countryCode.equals(selectedCountryCode)) {
      swi.getImageView().setVisibility(View.VISIBLE);
    } else {
      swi.getImageView().setVisibility(View.GONE);
    }
  }
}
