/*
 * Receives the outcome of an IM message send. The success, exception and failure-code methods all
 * have empty bodies, so no outcome leads to further action.
 */
package app.me.callback;

import com.solnora.live.ui.me.HomepageActivity;
import com.netease.nimlib.sdk.RequestCallback;

public class HomepageRequestCallback implements RequestCallback<Void> {

    public HomepageRequestCallback(HomepageActivity activity) {
    }

    @Override
    public void onSuccess(Void param) {
    }

    @Override
    public void onException(Throwable th) {
    }

    @Override
    public void onFailed(int code) {
    }
}
