/*
 * Request callback that ignores success, failure codes and exceptions alike; the constructor
 * argument is not stored.
 */
package app.me.callback;

import com.netease.nimlib.sdk.RequestCallback;

public class SilentRequestCallback implements RequestCallback {
    public SilentRequestCallback(LoveGuardGiftSubscriber loveGuardGiftSubscriber) {
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onFailed(int i) {
    }

    @Override
    public void onException(Throwable th) {
    }
}
