/*
 * Shows one review label per row, using each ReviewContent's content as a numeric index into
 * rateOptions.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import java.util.List;

import app.model.ReviewContent;

public class VideoDiaRateAdapter extends BaseQuickAdapter<ReviewContent, BaseViewHolder> {
    public List<String> rateOptions;

    public VideoDiaRateAdapter(List<String> topOptions, List<ReviewContent> data) {
        super(R.layout.ga, data);
        rateOptions = topOptions;
    }

    @Override
    public void convert(BaseViewHolder helper, ReviewContent data) {
        // content must parse as an integer; with three options, '1' shows option 1, '5' falls back
        // to option 0, and an empty option list leaves the text empty.
        int i = Integer.parseInt(data.content);
        String text = "";
        if (rateOptions.size() > i) {
            text = rateOptions.get(i);
        } else if (rateOptions.size() > 0) {
            text = rateOptions.get(0);
        }

        helper.setText(R.id.crate_1, text.trim());

    }
}
