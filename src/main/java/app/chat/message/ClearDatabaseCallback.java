/*
 * Consumer that clears the IM SDK's local message database, with true passed, whatever value it
 * receives.
 */
package app.chat.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class ClearDatabaseCallback implements io.reactivex.functions.Consumer<Object> {

    @Override
    public void accept(Object o) {
        NIMClient.getService(MsgService.class).clearMsgDatabase(true);
    }
}
