/*
 * Tracks progress for one GraphRequest and forwards it to the request's callback when that
 * callback is an OnProgressCallback. reportProgress sends an update only when progress has grown
 * past the last reported value and total is positive, posting through the handler or, when the
 * handler is null, calling onProgress directly.
 */
package app.events;

import android.os.Handler;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.Validate;

public final class ProgressReporter {
    public final Handler handler;
    public final GraphRequest owner;
    public final long sessionId;
    public long progress;
    public long lastReported;
    public long total;

    public ProgressReporter(Handler handler, GraphRequest owner) {
        this.handler = handler;
        this.owner = owner;
        Validate.sdkInitialized();
        this.sessionId = FacebookSdk.getOnProgressThreshold();
    }

    public final void reportProgress() {
        if (this.progress > this.lastReported) {
            GraphRequest.Callback callback = this.owner.getCallback();
            if (this.total > 0 && (callback instanceof GraphRequest.OnProgressCallback)) {
                Handler handler = this.handler;
                Boolean postRunnable = handler == null ? null : handler.post(new ProgressNotifier(callback, progress, total));
                if (postRunnable == null) {
                    ((GraphRequest.OnProgressCallback) callback).onProgress(progress, total);
                }
                // Set after sending, so two calls at 500 of 1000 report once.
                this.lastReported = this.progress;
            }
        }
    }
}
