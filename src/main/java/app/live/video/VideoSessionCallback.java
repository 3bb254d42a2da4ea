/*
 * On a zero code, this refreshes the session and builds an extension map holding sessionNo and,
 * when present, the signal extension's toJsonExt() value. It sends that map to the remote side for
 * the given session id and adds a ChatMessage carrying that id. Any other code shows the server
 * message as error kind 0.
 */
package app.live.video;

import java.util.HashMap;

import app.model.ApiResponse;
import app.model.ChatMessage;
import app.model.SignalExt;
import app.model.TapeChatInfo;
import app.net.BasePresenter;

public class VideoSessionCallback extends BasePresenter<ApiResponse<TapeChatInfo>> {
    private final VideoChatPresenter presenter;
    private final String sessionId;

    public VideoSessionCallback(VideoChatPresenter presenter, String sessionId) {
        this.presenter = presenter;
        this.sessionId = sessionId;
    }

    @Override
    public void onNext(ApiResponse<TapeChatInfo> result) {
        if (result.getCode() == 0) {
            presenter.updateSession();
            TapeChatInfo chatInfo = result.getData();
            HashMap<String, Object> ext = new HashMap<>();
            ext.put("sessionNo", presenter.sessionNo);
            // Missing data or a missing signalExtDto still sends the map, with only sessionNo in
            // it.
            if (chatInfo != null) {
                SignalExt signalExt = chatInfo.signalExtDto;
                if (signalExt != null) {
                    ext.put("signalExtDto", signalExt.toJsonExt());
                }
            }
            presenter.sendRemoteExtension("1", sessionId, ext);
            VideoChatPresenter.addMessage(presenter
                    , new ChatMessage("1", false, sessionId));
        } else {
            presenter.view.showError(0, result.getMessage());
        }
    }
}
