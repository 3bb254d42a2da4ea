/*
 * Binds ChatMessage rows into one bubble layout. Alignment, background and text color depend on
 * the message type and direction: system messages are centered, received ones sit at the start,
 * and sent ones at the end.
 */
package com.solnora.live.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import java.util.List;

import app.model.ChatMessage;

public class ChatMsgAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    public ChatMsgAdapter(List<ChatMessage> data) {
        super(R.layout.eq, data);
    }

    public final void setViewGravity(View view, int gravity) {
        // The cast requires the view to sit inside a FrameLayout. Setting the params again makes
        // the new gravity take effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatMessage item) {
        helper.setText(R.id.tv_text, item.msgShow);

        TextView tvText = helper.getView(R.id.tv_text);
        FrameLayout flText = helper.getView(R.id.fl_tx_container);

        // The system check comes first, so a system message with msgType "0" is centered even when
        // isReceived is true. Every branch sets gravity, background and text color, so a reused
        // row never keeps the previous message's style.
        if ("0".equals(item.msgType)){//系统消息居中样式
            setViewGravity(flText,Gravity.CENTER);
            flText.setBackgroundResource(R.drawable.tv);
            tvText.setTextColor(Color.WHITE);
        }else if (item.isReceived) {//接收方样式
            setViewGravity(flText,Gravity.START);
            flText.setBackgroundResource(R.drawable.q2);
            tvText.setTextColor(Color.BLACK);
        } else {//发送方样式
            setViewGravity(flText,Gravity.END);
            flText.setBackgroundResource(R.drawable.q4);
            tvText.setTextColor(Color.WHITE);
        }
    }
}
