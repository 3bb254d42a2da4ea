package app.util;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Source under a FileDownloader.ProgressResponseBody that counts the bytes read so far; compared
 * with the body's contentLength it gives the download progress.
 */
public class CountingSource extends ForwardingSource {
    public final FileDownloader.ProgressResponseBody body;
    /**
     * A long, so bodies over 2 GB still count; the value only grows.
     */
    public long totalBytesRead;

    public CountingSource(FileDownloader.ProgressResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    /**
     * read may return fewer bytes than byteCount, so each call adds only what it actually read.
     */
    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        // -1 marks the end of the body and adds nothing.
        if (read != -1) {
            totalBytesRead += read;
        }
        return read;
    }
}
