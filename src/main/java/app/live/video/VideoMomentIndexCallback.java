/*
 * After a moment request succeeds, this shows a fixed string as a toast and posts a DynamicRef
 * with the given content to the shared EventBus subject; the response itself is not read.
 */
package app.live.video;

import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.ui.video.VideoMomentIndexFragment;

import app.dispatch.AppUtils;
import app.model2.DynamicRef;
import app.net.BasePresenter;
import app.util.EventBus;

public class VideoMomentIndexCallback extends BasePresenter<Object> {
    private final VideoMomentIndexFragment fragment;
    private final String content;

    public VideoMomentIndexCallback(VideoMomentIndexFragment fragment, Context context, boolean canCache, String content) {
        super(context, canCache);
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void onNext(Object result) {
        AppUtils.showToastText(fragment.getString(R.string.a1z));
        // Posted after the toast, and it carries the constructor's content string, not anything
        // from the response.
        EventBus.Holder.INSTANCE.subject.onNext(new DynamicRef(content));
    }
}
