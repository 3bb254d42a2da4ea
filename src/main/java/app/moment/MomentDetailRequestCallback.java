/*
 * SDK RequestCallback for the moment detail screen. The constructor keeps neither argument, and
 * success, failure and exception are all ignored.
 */
package app.moment;

import com.solnora.live.ui.moment.MomentDetailActivity;
import com.netease.nimlib.sdk.RequestCallback;

public class MomentDetailRequestCallback implements RequestCallback<Void> {

    public MomentDetailRequestCallback(MomentDetailActivity activity, String userId){
    }

    @Override
    public void onSuccess(Void param) {
    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
