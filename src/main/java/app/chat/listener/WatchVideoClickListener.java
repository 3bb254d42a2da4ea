/*
 * Download button toggle for WatchVideoActivity. While a download is running, a click aborts the
 * running download future and clears the downloading state; otherwise it starts a download. The
 * icon is then chosen from the resulting downloading flag.
 */
package app.chat.listener;

import android.view.View;

import com.solnora.live.R;
import com.solnora.live.ui.msg.WatchVideoActivity;
import com.netease.nimlib.sdk.AbortableFuture;

public class WatchVideoClickListener implements View.OnClickListener {

    public final WatchVideoActivity activity;

    public WatchVideoClickListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.downloading) {
            AbortableFuture loadTask = activity.downloadFuture;
            // If downloading is set but no future is held, nothing is aborted and the flag stays
            // set.
            if (loadTask != null) {
                loadTask.abort();
                activity.downloadFuture = null;
                activity.downloading = false;
            }
        } else {
            activity.startDownload();
        }
        activity.downloadButton.setImageResource(activity.downloading ? R.drawable.px : R.drawable.py);
    }
}
