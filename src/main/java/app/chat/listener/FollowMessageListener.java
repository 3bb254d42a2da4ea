/*
 * Confirm action for a follow prompt in a chat. Unless relationType is 3, it follows the user when
 * the relation is not already 1. It then sends a custom emoji message, but skips the message when
 * the last message in the list already carries that attachment type.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.attachment.CustomEmojiAttachment;
import app.util.AppGlobals;

public class FollowMessageListener implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public final ChatActivity activity;

    public FollowMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int relationType = activity.chatInfo.extInfoDto.relationType;
        // Relation type 3 ends the action before either the follow call or the message.
        if (relationType == 3) {
            return;
        }

        if (relationType != 1) {
            activity.followUser();
        }

        // Only send a follow message if the last one isn't already such a message
        if (activity.messages.size() == 0 || !(
                ((IMMessage) activity.messages.get(
                        activity.messages.size() - 1
                )).getAttachment() instanceof CustomEmojiAttachment)) {
            CustomEmojiAttachment emojiAttachment = new CustomEmojiAttachment();
            IMMessage message = MessageBuilder.createCustomMessage(
                    activity.sessionId, activity.sessionType, "follow" + AppGlobals.accessId, emojiAttachment);
            activity.sendMessage2(message);
        }
    }
}
