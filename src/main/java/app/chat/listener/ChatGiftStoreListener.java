/*
 * Holds the chat activity for GiftStoreDialog's store-listener slot; the class overrides no method
 * of its own.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.util.dialog.GiftStoreDialog;

public class ChatGiftStoreListener implements GiftStoreDialog.Builder.OnGiftStoreListener {
    public final ChatActivity activity;

    public ChatGiftStoreListener(ChatActivity activity) {
        this.activity = activity;
    }
}
