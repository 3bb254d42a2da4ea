/*
 * Shows a country picker list with two row kinds, registered by view type.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import java.util.List;

import app.model.CustomerDetail;

public class SelectCountryAdapter extends BaseMultiItemQuickAdapter {

    public SelectCountryAdapter(List data) {
        super(data);
        // Type 0 uses layout g2 and type 1 uses g3. The type comes from each item, which
        // BaseMultiItemQuickAdapter requires to be a MultiItemEntity.
        addItemType(0, R.layout.g2);
        addItemType(1, R.layout.g3);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        CustomerDetail.CountryItem item = (CustomerDetail.CountryItem) o;
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_country, item.country)
                        .setText(R.id.iv_country_flag, item.nationalFlagEmoji);
                break;
            case 1:
                // Type 1 rows show only the country field, in tv_title, with no flag.
                helper.setText(R.id.tv_title, item.country);
                break;
        }
    }
}
