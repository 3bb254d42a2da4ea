/*
 * Shows a reviewer's name and photo with up to two review labels; each label comes from
 * resolveRateText, which maps a ReviewContent's numeric content onto rateOptions.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.HeadImageView;

import java.util.List;

import app.model.ReviewContent;
import app.model.ReviewDetail;

public class VideoRateAdapter extends BaseQuickAdapter<ReviewDetail, BaseViewHolder> {
    public List<String> rateOptions;

    public VideoRateAdapter(List<String> topOptions, List<ReviewDetail> data) {
        super(R.layout.gc, data);
        rateOptions = topOptions;
    }

    @Override
    public void convert(BaseViewHolder helper, ReviewDetail data) {
        helper.setText(R.id.tv_nick_name, data.nickName);
        HeadImageView headImageView = helper.getView(R.id.iv_header);
        headImageView.loadPhoto( data.photo);

        List<ReviewContent> contentVOList = data.contentVOList;
        // contentVOList must not be null; zero entries hide both labels and the more icon, while
        // one entry shows only the first label.
        if (contentVOList.size() == 0) {
            helper.setGone(R.id.iv_more, false)
                    .setGone(R.id.crate_1, false)
                    .setGone(R.id.crate_2, false);
        } else if (contentVOList.size() == 1) {
            String text = "";
            text = resolveRateText(contentVOList.get(0), text);

            helper.setGone(R.id.iv_more, false)
                    .setGone(R.id.crate_1, true)
                    .setGone(R.id.crate_2, false)
                    .setText(R.id.crate_1,  text.trim());
        } else {
            String text = "";
            text = resolveRateText(contentVOList.get(0), text);
            String text2 = "";
            text2 = resolveRateText(contentVOList.get(1), text2);
            // The more icon appears only when there are more than two entries, and the container
            // click is registered only in this branch.
            helper.setGone(R.id.iv_more, contentVOList.size() > 2)
                    .setGone(R.id.crate_1, true)
                    .setGone(R.id.crate_2, true)
                    .setText(R.id.crate_1,  text.trim())
                    .setText(R.id.crate_2,  text2.trim())
                    .addOnClickListener(R.id.ll_container);

        }
    }

    /**
     * Returns rateOptions at the parsed index, option 0 when the index is past the end, or the
     * passed text unchanged when rateOptions is empty; with options [a, b], '1' gives b and '4'
     * gives a. A non-numeric content throws NumberFormatException.
     */
    public final String resolveRateText(ReviewContent contentVO, String text) {
        int i = Integer.parseInt(contentVO.content);
        if (rateOptions.size() > i) {
            text = rateOptions.get(i);
        } else if (rateOptions.size() > 0) {
            text = rateOptions.get(0);
        }
        return text;
    }
}
