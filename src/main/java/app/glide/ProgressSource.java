/*
 * Counts bytes as a response body is read and, whenever the running total has grown, posts a
 * DispatchRunnable for this source to the main thread.
 */
package app.glide;

import app.core.DispatchRunnable;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

public class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody responseBody;
    public long lastNotifiedBytes;
    public long totalBytesRead;


    public ProgressSource(ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // At end of stream read returns -1, which adds nothing. Reads of 8192, then 4000, then -1
        // give totals of 8192, 12192 and 12192, so only two posts are made.
        totalBytesRead += bytesRead == -1L ? 0L : bytesRead;
        if (responseBody.listener != null && lastNotifiedBytes != totalBytesRead) {
            lastNotifiedBytes = totalBytesRead;
            ProgressResponseBody.MAIN_HANDLER.post(new DispatchRunnable(this));
        }

        return bytesRead;
    }

}
