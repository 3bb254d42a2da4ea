/*
 * Loads each picture URL into the row's image through EasyGlide's round-corner loader;
 * TopicListAdapter uses this as the nested grid adapter for a topic's pictures.
 */
package com.solnora.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import java.util.List;

import com.solnora.live.util.easyglide.EasyGlide;

public class TopicPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicPicAdapter(List<String> data) {
          super(R.layout.g8, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String url) {
      ImageView ivPic = helper.getView(R.id.iv_topic_pic);
        EasyGlide.loadRoundCornerImage(mContext, url, 25, 0, ivPic);
    }
}
