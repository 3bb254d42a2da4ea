/*
 * Lists entries shaped as label#tag, shows each label, and shows the item's image only on entries
 * whose text ends with selectedTag.
 */
package com.solnora.live.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.SwitchItemView;

import java.util.List;

public class TranAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Public, so a caller can change it, but the marks only move when rows are bound again.
     */
    public String selectedTag = "";

    public TranAdapter(List<String> data, String tag) {
        super(R.layout.g9, data);
        selectedTag = tag;
    }

    @Override
    public void convert(BaseViewHolder helper, String data) {
        SwitchItemView swi_item = helper.getView(R.id.swi_item);
        // The label is everything before the first '#', so 'English#en' shows 'English'; an entry
        // without '#' makes indexOf return -1 and substring throw.
        swi_item.setText(data.substring(0, data.indexOf("#")));
        if(data.endsWith(selectedTag)){
            swi_item.getImageView().setVisibility(View.VISIBLE);
        }else{
            swi_item.getImageView().setVisibility(View.GONE);
        }
    }

}
