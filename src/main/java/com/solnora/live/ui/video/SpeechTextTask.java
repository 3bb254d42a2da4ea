/*
 * Runnable that shows recognized speech text in the chat activity's preview view. When
 * sendToServer is true, it also sends the text as a remote speech message, appends it to the
 * presenter's local message list, tells the view to redraw and clears the preview.
 */
package com.solnora.live.ui.video;

import java.util.HashMap;

import app.model.ChatMessage;
import app.live.video.VideoChatPresenter;
import app.live.video.VideoChatView;

public class SpeechTextTask implements Runnable {

    public final LiveChatActivity.SpeechListener owner;

    public final String speechText;

    public final boolean sendToServer;

    public SpeechTextTask(LiveChatActivity.SpeechListener owner, String speechText, boolean sendToServer) {
        this.owner = owner;
        this.speechText = speechText;
        this.sendToServer = sendToServer;
    }

    @Override
    public void run() {
        // Concatenating with an empty string turns a null speechText into the text "null" instead
        // of throwing.
        owner.activity.mTvSpeechText.setText("" + speechText);
        if (sendToServer) {
            // Final result: send it as a speech message, show it in the list and clear the preview.
            VideoChatPresenter presenter = (VideoChatPresenter) owner.activity.presenter;
            HashMap<String, Object> extras = new HashMap<>();
            // The extras tag the outgoing message with the presenter's session number and a true
            // speechMsg flag.
            extras.put("sessionNo", presenter.sessionNo);
            extras.put("speechMsg", Boolean.TRUE);
            presenter.sendRemoteExtension("1", speechText, extras);
            // The local copy is added before the view is notified, so the redraw already includes
            // it.
            presenter.messages.add(new ChatMessage("1", false, speechText));
            ((VideoChatView) presenter.view).onMessageListChanged();
            owner.activity.mTvSpeechText.setText("");
        }
    }
}
