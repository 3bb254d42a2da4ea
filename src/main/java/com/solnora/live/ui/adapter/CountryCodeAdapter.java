/*
 * Lists countries with their dialing codes. There are two item types: 0 uses layout et and 1 uses
 * layout eu, and both bind through the same convert. So both layouts need tv_country_code and
 * tv_country.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import java.util.List;

import app.model.CountryPhoneCodeItem;

public class CountryCodeAdapter  extends BaseMultiItemQuickAdapter<CountryPhoneCodeItem, BaseViewHolder> {
    public CountryCodeAdapter(List<CountryPhoneCodeItem> data) {
      super(data);
      addItemType(0, R.layout.et);
      addItemType(1, R.layout.eu);
    }

    @Override public void convert(BaseViewHolder helper, CountryPhoneCodeItem item) {
      // The code gets a "+" prefix; for example, 86 becomes "+86".
      helper.setText(R.id.tv_country_code, "+" + item.countryPhoneCode)
          .setText(R.id.tv_country, item.country);
    }
}
