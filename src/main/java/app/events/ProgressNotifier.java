/*
 * Carries one progress update so that a Handler can call onProgress on its own thread; the
 * callback must be an OnProgressCallback, or run throws ClassCastException.
 */
package app.events;

import com.facebook.GraphRequest;

public final class ProgressNotifier implements Runnable {
    public final GraphRequest.Callback callback;
    public final long current;
    public final long total;

    public ProgressNotifier(GraphRequest.Callback callback, long current, long total) {
        this.callback = callback;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        ((GraphRequest.OnProgressCallback) callback).onProgress(this.current, this.total);
    }
}
