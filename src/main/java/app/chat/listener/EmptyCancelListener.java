/*
 * Cancel listener for ChatActivity popups that does nothing; the activity argument is accepted but
 * not stored.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;

public class EmptyCancelListener implements com.lxj.xpopup.interfaces.OnCancelListener {

    public EmptyCancelListener(ChatActivity activity) {}

    @Override
    public void onCancel() {
        // Ignored
    }
}
