package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;

/**
 * The cancel action intentionally does nothing.
 */
public class EmptyCancelListener implements l9.a_2 {

    public EmptyCancelListener(ChatActivity activity) {}

    @Override
    public void onCancel() {
        // Ignored
    }
}
