/*
 * Holder for a message type that is removed rather than displayed, so this layout has no views to
 * look up and long clicks are consumed.
 */
package com.solnora.live.nim.holder;

import android.view.View;

import com.solnora.live.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import com.solnora.live.nim.adapter.MsgAdapter;

/**
 * 不展示的消息：绑定时从本地聊天记录中删除该消息，并隐藏提示按钮。
 */

public class MsgViewHolderGONE extends MsgViewHolderBase {

    public MsgViewHolderGONE(MsgAdapter adapter) {
        super(adapter);
    }


    @Override
    public int getContentResId() {
        return R.layout.ix;
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void bindContentView() {
        // Runs on every bind, so a rebind of the same item repeats the delete call before hiding
        // the alert button.
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        alertButton.setVisibility(View.GONE);
    }


    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public boolean onItemLongClick() {
        return true;
    }

}
