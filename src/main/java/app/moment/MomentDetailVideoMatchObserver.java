/*
 * Receives the channel-key reply for a video call started from the moment detail screen. It
 * releases the activity's callRequesting guard whatever the outcome. On code 0 it opens
 * LiveChatActivity with the channel, key and session values from the reply; other codes go to
 * showError.
 */
package app.moment;

import android.content.Context;

import com.solnora.live.ui.moment.MomentDetailActivity;
import com.solnora.live.ui.video.LiveChatActivity;

import app.model.ApiResponse;
import app.model.VideoCallSession;
import app.net.BasePresenter;

public class MomentDetailVideoMatchObserver extends BasePresenter<ApiResponse<VideoCallSession>> {

    private final String customerId;
    private final MomentDetailActivity activity;

    public MomentDetailVideoMatchObserver(MomentDetailActivity activity, Context context, String customerId){
        super(context);
        this.activity = activity;
        this.customerId = customerId;
    }

    @Override
    public void onNext(ApiResponse<VideoCallSession> value) {
        // The flag is cleared before the code check, so both branches allow a new call request.
        activity.callRequesting = false;
        if (value.getCode() == 0) {
            VideoCallSession data = value.getData();
            // The last flag is true only when match card info is present with a positive count. A
            // null info object or a count of 0 passes false.
            LiveChatActivity.startCall(activity.context, customerId, false, data.agoraChannel, data.agoraChannelKey,
                    data.sessionNo, data.sessionToken, "", true,
                    data.customerGetVideoMatchCardInfoVO != null && data.customerGetVideoMatchCardInfoVO.matchCardCount > 0);
        } else {
            MomentDetailActivity.showError(activity, value.getCode(), value.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Cleared so a failed request also lets the user request a call again.
        activity.callRequesting = false;
        super.onError(e);
    }
}
