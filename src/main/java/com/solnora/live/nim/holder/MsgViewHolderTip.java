/*
 * Renders a centred notification line without an avatar, taking its text from the message content
 * or from the remote extension map.
 */
package com.solnora.live.nim.holder;

import android.text.TextUtils;
import android.widget.TextView;

import com.solnora.live.R;

import java.util.Map;

import app.emoticon.EmojiTextUtils;
import app.util.AppGlobals;
import com.solnora.live.nim.adapter.MsgAdapter;

public class MsgViewHolderTip extends MsgViewHolderBase {

    public MsgViewHolderTip(MsgAdapter adapter) {
        super(adapter);
    }

    public TextView notificationTextView;

    @Override
    public int getContentResId() {
        return R.layout.iz;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    public void bindContentView() {
        // Empty content falls back to the extension's "content" value, which is null if that key
        // is absent, or to "--" when there is no extension. Non-empty content is kept unless
        // "tips_msg_type" is present. Values 1, 2 and 3 swap in string resources zv, op and rh,
        // and any other number keeps the content. For example, content "hi" with tips_msg_type 2
        // shows string op.
        String content;
        Map<String, Object> remoteExtensionMap = message.getRemoteExtension();
        if (TextUtils.isEmpty(message.getContent())) {
            if (remoteExtensionMap != null && !remoteExtensionMap.isEmpty()) {
                content = (String) remoteExtensionMap.get("content");
            } else {
                content = "--";
            }
        } else {
            content = message.getContent();
            if (remoteExtensionMap != null && !remoteExtensionMap.isEmpty()) {
                Object text = remoteExtensionMap.get("tips_msg_type");
                if (text != null) {
                    // The unboxing cast needs the stored value to be an Integer.
                    int type = (int) text;
                    if (type == 1) {
                        content = AppGlobals.getString2(R.string.zv);
                    } else if (type == 2) {
                        content = AppGlobals.getString2(R.string.op);
                    } else if (type == 3) {
                        content = AppGlobals.getString2(R.string.rh);
                    }
                }
            }
        }
        handleTextNotification(content);

    }

    @Override
    public boolean isShowHeadImage() {
        return false;
    }

    private void handleTextNotification(String text) {
        EmojiTextUtils.setEmojiText(notificationTextView, EmojiTextUtils.buildEmojiText(context, text, 0.6f, 0, true));
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

}
