/*
 * Receives the reply to a call request made from the moment index screen and either opens the call
 * screen or hands the error code and message to the fragment. It clears the fragment's callPending
 * flag on both reply and error, so the next call request can go through.
 */
package app.live.video;

import android.content.Context;

import app.model.ApiResponse;
import app.model.VideoCallSession;
import app.net.BasePresenter;

import com.solnora.live.ui.video.LiveChatActivity;
import com.solnora.live.ui.video.VideoMomentIndexFragment;

public class MatchCardSubscriber2 extends BasePresenter<ApiResponse<VideoCallSession>> {
    public final VideoMomentIndexFragment fragment;
    public final String sessionSource;

    public MatchCardSubscriber2(VideoMomentIndexFragment fragment, Context context, String sessionSource) {
        super(context);
        this.fragment = fragment;
        this.sessionSource = sessionSource;
    }

    @Override
    public void onNext(ApiResponse<VideoCallSession> response) {
        fragment.callPending = false;
        if (response.getCode() == 0) {
            VideoCallSession data = response.getData();
            // Match cards count as present only when the card info exists and its count is above
            // zero; a count of 0 or missing info passes false.
            LiveChatActivity.startCall(fragment.context, sessionSource, false, data.agoraChannel, data.agoraChannelKey, data.sessionNo, data.sessionToken, "",
                    true, data.customerGetVideoMatchCardInfoVO != null && data.customerGetVideoMatchCardInfoVO.matchCardCount > 0);
        } else {
            VideoMomentIndexFragment.handleCallResult(fragment, response.getCode(), response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.callPending = false;
        super.onError(e);
    }
}
