/*
 * Holds either download progress or a download result: the first constructor fills loading, total
 * and progress, the second fills success, downLoadUrl and localPath, leaving the other group at
 * Java defaults.
 */
package app.model2;

public class DownloadState {
    public boolean loading;
    public long total;
    public long progress;
    public String localPath;
    public String downLoadUrl;
    public boolean success;

    public DownloadState(boolean loading, long total, long progress) {
        this.loading = loading;
        this.total = total;
        this.progress = progress;
    }

    public DownloadState(boolean success, String downLoadUrl, String localPath) {
        this.success = success;
        this.downLoadUrl = downLoadUrl;
        this.localPath = localPath;
    }
}
