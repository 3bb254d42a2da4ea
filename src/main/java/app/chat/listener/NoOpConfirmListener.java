package app.chat.listener;

import com.solnora.live.ui.msg.ChatActivity;

/**
 * The confirm action intentionally does nothing.
 */
public class NoOpConfirmListener implements l9.c_2 {

    public NoOpConfirmListener(ChatActivity activity) {}

    @Override
    public void f() {
        // Ignored
    }
}
