/*
 * Handles the server's answer to a match request from MatchFragment2. A session result plays a
 * notification ringtone and starts the match call in LiveChatActivity with the returned channel,
 * key, session number and token. An error resets the match UI and shows the error. Both paths
 * clear videoMatchId.
 */
package app.live.video;

import android.media.RingtoneManager;
import android.net.Uri;

import com.solnora.live.ui.video.LiveChatActivity;
import com.solnora.live.ui.video.MatchFragment2;

import app.model.VideoCallSession;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.AppGlobals;

public class MatchCardSubscriber extends BasePresenter<VideoCallSession> {
    public final MatchFragment2 fragment;

    public MatchCardSubscriber(MatchFragment2 matchFragment2) {
        this.fragment = matchFragment2;
    }

    @Override // app.net.BasePresenter
    public void showError(ApiException apiException) {
        super.showError(apiException);
        MatchFragment2.resetMatchUi(this.fragment);
        this.fragment.videoMatchId = "";
        MatchFragment2.showMatchError(this.fragment, apiException);
    }

    public void onNext(VideoCallSession videoCallSession) {
        // This only ever sets needsCardRefresh to true, so a true value already on the fragment is
        // passed on even when this session carries no card info.
        if (videoCallSession.customerGetVideoMatchCardInfoVO != null) {
            this.fragment.needsCardRefresh = true;
        }
        RingtoneManager.getRingtone(AppGlobals.getContext(), Uri.parse("android.resource://com.solnora.live/2131820547")).play();
        MatchFragment2 matchFragment2 = this.fragment;
        LiveChatActivity.startMatchCall(matchFragment2.activity, matchFragment2.anchorId, false, videoCallSession.agoraChannel, videoCallSession.agoraChannelKey, videoCallSession.sessionNo, videoCallSession.sessionToken, matchFragment2.matchSourceType + 2, this.fragment.needsCardRefresh);
        this.fragment.videoMatchId = "";
    }
}
