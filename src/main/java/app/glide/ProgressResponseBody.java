/*
 * ResponseBody wrapper that reports the content type and length of the original body. It serves
 * the original body's data through a ProgressSource, which counts bytes as they are read and posts
 * updates on MAIN_HANDLER, a handler bound to the main looper.
 */
package app.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    public static final Handler MAIN_HANDLER;
    public String url;
    public BufferedSource bufferedSource;
    public ResponseBody sourceBody;
    public ProgressListener listener;
    /**
     * Declares no methods; ProgressSource only checks whether a listener is set.
     */
    public static interface ProgressListener { }

    public ProgressResponseBody(String url, ProgressListener listener, ResponseBody sourceBody) {
        this.url = url;
        this.listener = listener;
        this.sourceBody = sourceBody;
    }

    @Override  // okhttp3.ResponseBody
    public MediaType contentType() {
        return this.sourceBody.contentType();
    }

    @Override  // okhttp3.ResponseBody
    public long contentLength() {
        return this.sourceBody.contentLength();
    }


    @NonNull
    @Override
    public BufferedSource source() {
        // Wraps once and caches the buffer, so repeated source() calls share one byte count and
        // never wrap the original source twice.
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(
               new ProgressSource(this, this.sourceBody.source()));
        }

        return this.bufferedSource;
    }

    static {
        Handler handler = new Handler(Looper.getMainLooper());
        MAIN_HANDLER = handler;
    }
}
