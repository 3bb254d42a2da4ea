/*
 * Callback used for the notification switch. onResult does nothing for any code, so the request's
 * outcome never reaches the screen.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

public class TeamNoopCallback extends RequestCallbackWrapper<Void> {
    public TeamNoopCallback(TeamInfoEditInfoActivity activity) {
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
    }
}
