/*
 * Placeholder row for messages of an unsupported type: it inflates layout j5 and binds nothing
 * into it.
 */
package com.solnora.live.nim.holder;

import com.solnora.live.R;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import com.solnora.live.nim.adapter.MsgAdapter;

public class MsgViewHolderUnknown extends MsgViewHolderBase {

    public MsgViewHolderUnknown(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isShowHeadImage() {
        // The avatar is shown for every session type except chat rooms.
        return message.getSessionType() != SessionTypeEnum.ChatRoom;
    }

    @Override
    public int getContentResId() {
        return R.layout.j5;
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void bindContentView() {
    }
}
