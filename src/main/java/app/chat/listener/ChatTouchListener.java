/*
 * On a touch-down (action 0, ACTION_DOWN), this listener hides the chat activity's emoji panel and
 * asks the activity to show the keyboard.
 */
package app.chat.listener;

import android.view.MotionEvent;
import android.view.View;

import com.solnora.live.ui.msg.ChatActivity;

public class ChatTouchListener implements View.OnTouchListener {

    public final ChatActivity activity;

    public ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            activity.showEmojiPanel(false);
            activity.toggleKeyboard(true);
        }
        // Returning false leaves the touch to the view's own handling as well.
        return false;
    }
}
