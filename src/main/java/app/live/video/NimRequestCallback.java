/*
 * NIM request callback whose success, failure and exception handlers are all empty; its
 * constructor arguments are dropped.
 */
package app.live.video;

import com.solnora.live.ui.video.VideoIndexFragment;
import com.netease.nimlib.sdk.RequestCallback;

public class NimRequestCallback implements RequestCallback<Void> {
    public NimRequestCallback(VideoIndexFragment videoIndexFragment, String str) {}

    @Override
    public void onSuccess(Void r1) {}

    @Override
    public void onFailed(int i) {}

    @Override
    public void onException(Throwable th) {}
}
