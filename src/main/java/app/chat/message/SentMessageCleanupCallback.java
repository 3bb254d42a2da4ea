/*
 * Send callback that deletes the sent message from local chat history on success; failures and
 * exceptions are ignored, and the ImManager argument is not stored.
 */
package app.chat.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class SentMessageCleanupCallback implements RequestCallback {
   public final IMMessage message;

   public SentMessageCleanupCallback(ImManager imManager, IMMessage message) {
      this.message = message;
   }

   @Override
   public void onException(Throwable throwable) {
   }

   @Override
   public void onFailed(int code) {
   }

   @Override
   public void onSuccess(Object object) {
      Void result = (Void)object;
      // Deletes only the message passed to the constructor, after the server confirms the send.
      NIMClient.getService(MsgService.class).deleteChattingHistory(this.message);
   }
}
