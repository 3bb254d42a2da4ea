/*
 * Handles the server reply to a video match request made from the chat screen. On a zero code it
 * starts a call through LiveChatActivity with the returned channel and session data. On any other
 * code it shows the error through ChatActivity.
 */
package app.chat.listener;

import android.content.Context;

import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.video.LiveChatActivity;

import app.model.ApiResponse;
import app.model.VideoCallSession;
import app.net.BasePresenter;

public class ChatVideoMatchCallback extends BasePresenter<ApiResponse<VideoCallSession>> {

    public final ChatActivity activity;

    public ChatVideoMatchCallback(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ApiResponse<VideoCallSession> response) {
        // This flag is cleared before the code is checked, so it resets on both success and
        // failure.
        activity.hasUnreadTip = false;
        if (response.getCode() == 0) {
            VideoCallSession vcs = response.getData();
            // The last argument is true only when match card info is present and its count is
            // above zero, so a null card object counts as no cards.
            LiveChatActivity.startCall(activity.context, activity.sessionId,
                    false, vcs.agoraChannel, vcs.agoraChannelKey,
                    vcs.sessionNo, vcs.sessionToken, activity.thirdText,
                    true, vcs.customerGetVideoMatchCardInfoVO != null && vcs.customerGetVideoMatchCardInfoVO.matchCardCount > 0);
        } else {
            ChatActivity.showSendError(activity, response.getCode(), response.getMessage());
        }
    }
}
