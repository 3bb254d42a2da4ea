/*
 * Country filter list with two row types. Type 0 rows are section headers showing firstName. Type
 * 1 rows are country buttons labelled with the flag emoji and the Chinese or English name,
 * depending on the app language. The button whose countryCode equals selectedCountryCode is drawn
 * filled with color b2 and white text.
 */
package com.solnora.live.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;

import app.util.AppGlobals;

import java.util.List;

import app.model.CountryEntry;

public class DynamicFilterAdapter extends BaseMultiItemQuickAdapter<CountryEntry, BaseViewHolder> {

  /**
   * Callers change this directly and must refresh the list themselves, because the adapter does
   * not notify on its own.
   */
  public String selectedCountryCode = "";

  public DynamicFilterAdapter(List<CountryEntry> data) {
    super(data);
    addItemType(0, R.layout.f0);
    addItemType(1, R.layout.f1);
  }

  @Override public void convert(BaseViewHolder helper, CountryEntry item) {
    if (item.getItemType() == 0) {
      helper.setText(R.id.tv_filter_first, item.firstName);
    } else {
      CommonShapeButton cbtn = helper.getView(R.id.cbtn_county);
      if (!TextUtils.isEmpty(AppGlobals.language)) {
        // A null flag is replaced with "" on the item itself, so the label does not start with
        // "null".
        if (item.nationalFlagEmoji == null) {
          item.nationalFlagEmoji = "";
        }

        // contains("zh") matches any Chinese language tag, such as "zh-CN" or "zh_TW".
        if (AppGlobals.language.contains("zh")) {
          cbtn.setText(item.nationalFlagEmoji + item.countryChineseName);
        } else {
          cbtn.setText(item.nationalFlagEmoji + item.countryEnglishName);
        }
      } else {
        cbtn.setText(item.nationalFlagEmoji + item.countryEnglishName);
      }

      if (selectedCountryCode.equals(item.countryCode)) {
        cbtn.setFillColor(AppGlobals.getColor2(R.color.b2));
        cbtn.setTextColor(Color.WHITE);
      } else {
        cbtn.setFillColor(Color.WHITE);
        cbtn.setTextColor(AppGlobals.getColor2(R.color.ed));
      }
    }
  }
}
