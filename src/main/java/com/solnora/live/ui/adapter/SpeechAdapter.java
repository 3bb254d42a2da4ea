/*
 * Lists speech-language options given as "label/locale" strings and marks the one ending in the
 * current locale.
 */
package com.solnora.live.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.SwitchItemView;

import java.util.List;

public class SpeechAdapter extends BaseQuickAdapter {
    public String locale ="en-US";
    public SpeechAdapter(List<String> data,String locale) {
        super(R.layout.g9,data);
        this.locale = locale;
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        String s = (String) o;
        SwitchItemView siv = baseViewHolder.getView(R.id.swi_item);
        // Each string must contain "/": the label is the text before the first one, and without it
        // substring throws.
        String text = s.substring(0, s.indexOf("/"));
        siv.setText(text);
        // For example, "English/en-US" with locale "en-US" shows "English" with the image visible.
        if (s.endsWith(locale)){
            siv.getImageView().setVisibility(View.VISIBLE);
        }else{
            siv.getImageView().setVisibility(View.GONE);
        }
    }
}
