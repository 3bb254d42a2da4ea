/*
 * Confirm listener for ChatActivity popups whose confirm does nothing; the activity argument is
 * accepted but not stored.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;

public class NoOpConfirmListener implements com.lxj.xpopup.interfaces.OnConfirmListener {

    public NoOpConfirmListener(ChatActivity activity) {}

    @Override
    public void onConfirm() {
        // Ignored
    }
}
