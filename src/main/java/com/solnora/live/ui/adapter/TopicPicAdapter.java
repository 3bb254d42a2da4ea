package com.solnora.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import java.util.List;

import imaging.ImageLoader;

/**
 * Picture cells inside a topic row's grid.
 */
public class TopicPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicPicAdapter(List<String> data) {
          super(R.layout.g8, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String url) {
      ImageView ivPic = helper.getView(R.ViewId.iv_topic_pic);
        // Each URL is loaded through the shared loader with the fixed transform arguments 25 and
        // 0.
        ImageLoader.loadWithTransform(mContext, url, 25, 0, ivPic);
    }
}
