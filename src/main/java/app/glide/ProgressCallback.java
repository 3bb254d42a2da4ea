/*
 * Receives progress reports for an image load: completion flag, percentage and byte counts.
 */
package app.glide;

public interface ProgressCallback {
    public void onProgress(boolean isComplete, int percentage,
            long bytesRead, long totalBytes);
}
