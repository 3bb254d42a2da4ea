/*
 * Request callback whose success, exception and failure-code methods are all empty, so no outcome
 * triggers further action.
 */
package app.me.callback;

import com.solnora.live.ui.me.HomepageActivity;
import com.netease.nimlib.sdk.RequestCallback;

public class ProfileRequestCallback implements RequestCallback<Void> {

    public ProfileRequestCallback(HomepageActivity activity, String accid) {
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
