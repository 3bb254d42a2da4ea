/*
 * Callback that ignores the result of its SDK request; ImManager attaches it to a blacklist
 * removal.
 */
package app.chat.message;

import com.netease.nimlib.sdk.RequestCallbackWrapper;

public class BlacklistRemove10001Callback extends RequestCallbackWrapper<Void> {

    @Override
    public void onResult(int i, Void aVoid, Throwable throwable) {

    }
}
