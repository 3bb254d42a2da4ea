/*
 * Shows message search results: each IMMessage becomes a row with the sender's avatar, nickname,
 * send time and a summary from ImManager.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.HeadImageView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.chat.message.ImManager;

public class SearchMsgAdapter extends BaseQuickAdapter {
    public SearchMsgAdapter(List data) {
        super(R.layout.er, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        IMMessage item = (IMMessage) o;
        HeadImageView headImageView = helper.getView(R.id.iv_header);
        // The avatar is looked up by sender account, with he passed as the default drawable.
        headImageView.loadAccountPhoto(item.getFromAccount(), R.drawable.he);

        String content = ImManager.getMessageSummary(item);

        // A new formatter is created on each bind; the pattern shows month/day hour:minute without
        // a year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        long timestamp = item.getTime();
        String time = sdf.format(new Date(timestamp));
        helper.setText(R.id.tv_content, content)
                .setText(R.id.tv_name, item.getFromNick()).setText(R.id.tv_time, time);
    }
}
