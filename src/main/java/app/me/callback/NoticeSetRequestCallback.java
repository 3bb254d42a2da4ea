/*
 * Result callback for a NIM request. Success, failure and exception are all ignored.
 */
package app.me.callback;

import com.solnora.live.ui.me.NoticeSetActivity;
import com.netease.nimlib.sdk.RequestCallback;

public class NoticeSetRequestCallback implements RequestCallback {
    public NoticeSetRequestCallback(NoticeSetActivity noticeSetActivity) {

    }

    @Override
    public void onSuccess(Object param) {

    }

    @Override
    public void onFailed(int i) {

    }

    @Override
    public void onException(Throwable th) {

    }
}
