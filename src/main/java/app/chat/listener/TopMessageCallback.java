/*
 * Shows the first message of an NIM query result in ChatActivity's top message bar, using
 * ImManager's summary as the text. The bar is tagged with that message's uuid.
 */
package app.chat.listener;

import android.view.View;

import com.solnora.live.ui.msg.ChatActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import app.chat.message.ImManager;

public class TopMessageCallback extends RequestCallbackWrapper<List<IMMessage>> {

    public final ChatActivity activity;

    public TopMessageCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, List<IMMessage> result, Throwable exception) {
        // The bar keeps its previous state when its view is null or the query returned no
        // messages.
        if (activity.mLlTopMsgContainer == null || result == null || result.size() <= 0) {
            return;
        }

        IMMessage message = result.get(0);
        String tip = ImManager.getMessageSummary(message);
        activity.mLlTopMsgContainer.setVisibility(View.VISIBLE);
        activity.mTvTopMsg.setText(tip);
        activity.mLlTopMsgContainer.setTag(message.getUuid());
    }
}
