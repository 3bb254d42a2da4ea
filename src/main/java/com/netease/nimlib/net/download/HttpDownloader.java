/*
 * Downloads a URL over HTTP GET into a local file. It resumes from the existing file's length with
 * a Range header and retries failed attempts. download unpacks a DownloadRequest into
 * downloadWithCache, which checks its inputs, resolves the URL and calls retryDownload; that runs
 * performDownload up to three times, and once all attempts fail downloadWithCache tells the
 * listener about expiry or failure. performDownload streams the response into the file, reports
 * progress to the listener, DownloadStatistics and EventReporter, and releases the connection and
 * streams on each exit. The cancelled flag is the only state shared across calls: cancel sets it
 * and the copy loop reads it.
 */
package com.netease.nimlib.net.download;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.report.DownloadStatistics;
import com.netease.nimlib.report.model.DownloadResult;
import com.netease.nimlib.report.model.ResourceDownloadWay;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class HttpDownloader {

    private HttpDownloader() {
    }

    /**
     * The constructor is private, so instances come only from here, and each one carries its own
     * cancelled flag.
     */
    public final static HttpDownloader create() {
        return new HttpDownloader();
    }

    /**
     * Wall-clock milliseconds; each exit path of performDownload logs it as STAT END and logs the
     * end time minus startTime as STAT COST.
     */
    private static final long currentTime() {
        return new Date().getTime();
    }

    /**
     * Set by cancel and never cleared in this class, so once an instance is cancelled, every later
     * copy loop on it stops after its first chunk. It is read only inside the copy loop, after a
     * chunk has been written.
     */
    private boolean cancelled;

    /**
     * 取消下载
     */
    public final void cancel() {
        // Takes effect only in the copy loop of performDownload; connection setup is not
        // interrupted, and a download stopped this way still returns true.
        cancelled = true;
    }

    /**
     * Calls performDownload with realUrl as the URL to fetch and originUrl as the key for
     * listener, statistics and reports, passing an empty extra header string. It stops at the
     * first attempt that returns true, a cancelled copy included. Otherwise it sleeps 5000 ms
     * after each failure, so three failures spend 15 s sleeping before false. An Error thrown by
     * an attempt escapes at once with no further attempt.
     */
    private boolean retryDownload(String realUrl, String originUrl, String outputFile,
                                  ArgsSource listener, long fileLength, DownloadRequest.MediaType mediaType) {
        int code;
        String headers = "";
        for (code = 0; code < 3; ++code) {
            if (performDownload(originUrl, realUrl, outputFile, listener, fileLength, headers)) {
                return true;
            }

            SystemClock.sleep(5000);

            com.netease.nimlib.log.NimLog.info("HTTPDownload USUAL RETRY " + code);
        }
        return false;
    }

    /**
     * Carries one download's arguments; fields are set once in the private constructor and read
     * back through static getters that take the request.
     */
    public static class DownloadRequest {
        private String url;
        /**
         * Optional; when non-empty, downloadWithCache uses it instead of url as the key for
         * callbacks and reports, and it is passed with url to UrlResolver.
         */
        private String downloadUrl;
        private String filePath;
        private ArgsSource listener;
        /**
         * Expected length in bytes; a value of 0 or less means unknown, which lets performDownload
         * resume from any existing file length.
         */
        private long fileSize;
        private MediaType type;

        public static String getUrl(DownloadRequest request) {
            return request.url;
        }

        public static String getDownloadUrl(DownloadRequest request) {
            return request.downloadUrl;
        }

        public static String getFilePath(DownloadRequest request) {
            return request.filePath;
        }

        public static ArgsSource getListener(DownloadRequest request) {
            return request.listener;
        }

        public static long getFileSize(DownloadRequest request) {
            return request.fileSize;
        }

        public static MediaType getType(DownloadRequest request) {
            return request.type;
        }

        /**
         * url and filePath come from the constructor; listener defaults to null, fileSize to -1
         * (unknown) and type to UNKNOWN. No setter changes type, so every request built here
         * carries UNKNOWN.
         */
        public static class Builder {
            private String url;
            private String downloadUrl;
            private String filePath;
            private ArgsSource listener = null;
            private long fileSize = -1;
            private MediaType type = MediaType.UNKNOWN;

            public Builder(String url, String filePath) {
                this.url = url;
                this.filePath = filePath;
            }

            public Builder setListener(ArgsSource listener) {
                this.listener = listener;
                return this;
            }

            public Builder setFileSize(long fileSize) {
                this.fileSize = fileSize;
                return this;
            }

            public Builder setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
                return this;
            }

            public DownloadRequest build() {
                return new DownloadRequest(url, downloadUrl, filePath, listener, fileSize, type);
            }

        }

        private DownloadRequest(String url, String downloadUrl, String filePath,
                                ArgsSource listener, long fileSize, MediaType type) {
            this.url = url;
            this.filePath = filePath;
            this.listener = listener;
            this.fileSize = fileSize;
            this.type = type;
            this.downloadUrl = downloadUrl;
        }

        public enum MediaType {
            UNKNOWN,
            IMAGE,
            AUDIO,
            VIDEO
        }
    }

    /**
     * Blocks the calling thread for the whole run, retry sleeps included. Returns true when an
     * attempt completes or is cancelled, and false when the URL or path is empty or all three
     * attempts fail.
     */
    public final boolean download(DownloadRequest request) {
        return downloadWithCache(DownloadRequest.getUrl(request), DownloadRequest.getDownloadUrl(request),
                DownloadRequest.getFilePath(request), DownloadRequest.getListener(request),
                DownloadRequest.getFileSize(request), DownloadRequest.getType(request));
    }

    private final boolean downloadWithCache(String originUrl, String downloadUrl,
                                            String outputFilePath, ArgsSource listener, long fileSize, DownloadRequest.MediaType mediaType) {
        // A null or empty URL or path fails before any network or file work, and the listener gets
        // onFail with the original URL.
        if (TextUtils.isEmpty(originUrl) || TextUtils.isEmpty(outputFilePath)) {
            if (listener != null) {
                listener.onFail(originUrl, "url or file path is empty");
            }
            return false;
        }

        // needUpdate records whether the resolver changed the URL; after a failure it decides
        // whether the URL cache is cleared.
        String realUrl = com.netease.nimlib.net.download.util.UrlResolver.resolve(originUrl, downloadUrl);
        boolean needUpdate = !realUrl.equals(originUrl);
        // downloadUrl when non-empty, else originUrl; performDownload and the failure callbacks
        // use this value to identify the download.
        String retryUrl = TextUtils.isEmpty(downloadUrl) ? originUrl : downloadUrl;
        if (retryDownload(realUrl, retryUrl, outputFilePath, listener, fileSize, mediaType)) {
            return true;
        }

        // Failure callbacks fire only here, once after all attempts; performDownload never calls
        // onFail. The expiry check uses originUrl while the callbacks report retryUrl. The cache
        // clear sits inside the listener check, so it runs only when a listener was supplied and
        // the URL was not judged expired.
        if (listener != null) {
            if (UrlUtils.isExpired(originUrl)) {
                listener.onExpire(retryUrl, "file is expire");
            } else {
                listener.onFail(retryUrl, "");
                if (needUpdate) {
                    // Clear url cache
                    com.netease.nimlib.net.download.cache.url.UrlCache.getInstance().clear();
                }
            }
        }

        return false;
    }

    /**
     * 文件下载
     */
    private boolean performDownload(String originUrl, String downloadUrl, String outputFile,
                                     ArgsSource listener, long fileLength, String httpHeader) {
        // The resources start as null so that the cleanup code can tell which ones were opened.
        // realUrl starts as downloadUrl so that the exception log has a URL even if toRequestUrl
        // throws.
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        InputStream inputStream = null;
        String httpHeaderString = null;
        String realUrl = downloadUrl;
        LogDesensitizationConfig logDesensitizationConfig = com.netease.nimlib.NimCore.getOptions().logDesensitizationConfig;
        com.netease.nimlib.log.NimLog.debug("HTTPDownload GET  URL " + com.netease.nimlib.log.desensitize.LogDesensitizer.desensitize(downloadUrl, logDesensitizationConfig));

        // report downloadFile task
        DownloadStatistics.getInstance().onStart(originUrl, ResourceDownloadWay.kResourceDownlaodWayNOS.getValue());

        // Each exit path logs its end time and its cost against this start.
        long startTime = currentTime();
        com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT START " + startTime);

        // onStart and reportStart fire on every attempt, so a request that fails three times
        // reports three starts.
        if (listener != null) {
            listener.onStart(originUrl);
        }
        // 上报
        com.netease.nimlib.report.EventReporter.reportStart(originUrl, com.netease.nimlib.report.model.DownloadChannel.CDN);

        try {
            // From here on, realUrl, not downloadUrl, is the URL that failure reports and logs
            // show.
            realUrl = UrlUtils.toRequestUrl(downloadUrl);
            conn = com.netease.nimlib.net.download.util.HttpUtils.openConnection(realUrl, "GET");
            long offset = 0L;

            // httpHeader arrives as an empty string from retryDownload.
            com.netease.nimlib.net.download.util.HttpUtils.setupConnection(conn, "NIM-Android-RES-DOWN-V9.13.0", 30000, 30000, null, httpHeader);

            File dstFile = new File(outputFile);
            // Snapshots the request headers as JSON for failure reports. This runs before Range is
            // added below, so a resumed request's Range header is not in the snapshot. Any error
            // here only leaves httpHeaderString null.
            try {
                Map<String, List<String>> headers = conn.getRequestProperties();
                if (headers != null) {
                    Set<String> keys = headers.keySet();
                    JSONObject jsonHeaders = new JSONObject();
                    for (String key : keys) {
                        String value = conn.getRequestProperty(key);
                        jsonHeaders.put(key == null ? "" : key, value);
                    }
                    httpHeaderString = jsonHeaders.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Resume rule: an existing file shorter than the expected size, or any existing file
            // when the size is unknown, sets the Range start. Example: 1000 bytes on disk with
            // fileLength 5000 sends bytes=1000-; with fileLength -1, an empty existing file sends
            // bytes=0-.
            if (dstFile.exists()) {
                long dstLen = dstFile.length();
                if (fileLength <= 0L || dstLen < fileLength) {
                    offset = dstLen;
                    DownloadStatistics.getInstance().onRangeOffset(realUrl, offset);
                    conn.setRequestProperty("Range", String.format("bytes=%d-", offset));
                    com.netease.nimlib.log.NimLog.info("HTTPDownload RANGE OFFSET " + offset);
                } else {
                    String diagnoseMessage = "HTTPDownload FAILED MISMATCH OFFSET " + dstLen + " SIZE " + fileLength;
                    com.netease.nimlib.log.NimLog.info(diagnoseMessage);
                    dstFile.delete();
                    com.netease.nimlib.report.EventReporter.reportFailure(originUrl,
                            com.netease.nimlib.report.model.RequestType.kGet,
                            realUrl,
                            0,
                            httpHeaderString,
                            "downloadTargetPath = " + outputFile, diagnoseMessage);

                    long endTime = currentTime();
                    com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT END " + endTime);
                    com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT COST " + (endTime - startTime));

                    // close streams
                    com.netease.nimlib.net.download.util.HttpUtils.close(null);
                    if (conn != null) {
                        // release download connection
                        conn.disconnect();
                    }
                    return false;
                }
            } else if (com.netease.nimlib.net.download.util.FileUtils.createFile(outputFile) == null) {
                // A missing file is created first. When createFile returns null, the attempt fails
                // before the request is sent, because getResponseCode below is what connects.
                String diagnoseMessage = "HTTPDownload FAILED CREATE PATH " + outputFile;
                com.netease.nimlib.log.NimLog.info(diagnoseMessage);

                com.netease.nimlib.report.EventReporter.reportFailure(originUrl,
                        com.netease.nimlib.report.model.RequestType.kGet,
                        realUrl,
                        0,
                        httpHeaderString,
                        "downloadTargetPath = " + outputFile, diagnoseMessage);

                long endTime = currentTime();
                com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT END " + endTime);
                com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT COST " + (endTime - startTime));

                // close streams
                com.netease.nimlib.net.download.util.HttpUtils.close(null);
                if (conn != null) {
                    // release download connection
                    conn.disconnect();
                }
                return false;
            }

            // getResponseCode sends the request; only 200 (full body) and 206 (partial body) go on
            // to the copy, and every other code returns false.
            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK &&
                    responseCode != HttpURLConnection.HTTP_PARTIAL) {

                // 416 means the Range start lies beyond the server's content. Deleting the local
                // file makes the next attempt request from zero without Range.
                if (responseCode == 416) { // REQUESTED_RANGE_NOT_SATISFIABLE
                    String cause = com.netease.nimlib.net.download.util.HttpUtils.readString(conn.getErrorStream());
                    com.netease.nimlib.log.NimLog.info("HTTPDownload FAILED REASON REQUESTED_RANGE_NOT_SATISFIABLE:" + cause);
                    com.netease.nimlib.net.download.util.FileUtils.deleteFile(outputFile);

                    com.netease.nimlib.report.EventReporter.reportFailure(originUrl,
                            com.netease.nimlib.report.model.RequestType.kGet,
                            realUrl,
                            responseCode,
                            httpHeaderString,
                            "downloadTargetPath = " + outputFile, "HTTPDownload failed reason requested_range_not_satisfiable");
                    DownloadStatistics.getInstance().onResult(originUrl, DownloadResult.kFailed.getValue());
                } else {
                    // For any other failing code the partial file is kept, so the next attempt
                    // resumes from its length.
                    String msg = com.netease.nimlib.net.download.util.HttpUtils.readString(conn.getErrorStream());
                    com.netease.nimlib.log.NimLog.info("HTTPDownload FAILED REASON: " + msg);
                    com.netease.nimlib.report.EventReporter.reportFailure(originUrl,
                            com.netease.nimlib.report.model.RequestType.kGet,
                            realUrl,
                            responseCode,
                            httpHeaderString,
                            "downloadTargetPath = " + outputFile, "HTTPDownload failed");
                    DownloadStatistics.getInstance().onResult(originUrl, DownloadResult.kFailed.getValue());
                }

                long endTime = currentTime();
                com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT END " + endTime);
                com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT COST " + (endTime - startTime));

                // close streams
                com.netease.nimlib.net.download.util.HttpUtils.close(null);
                if (conn != null) {
                    // release download connection
                    conn.disconnect();
                }
                return false;
            }

            inputStream = conn.getInputStream();

            // 200 means the server sent the whole body despite any Range, so writing restarts at
            // byte 0 over the existing file.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                offset = 0L;
            }

            if (listener != null) {
                listener.onProgress(originUrl, offset);
            }

            // total is the full file size: the resume offset plus the response length. Example:
            // resuming at 1000 with a 206 Content-Length of 4000 gives 5000. A missing or
            // non-numeric header makes parseLong throw, and total becomes 0.
            long total;
            try {
                total = offset + Long.parseLong(conn.getHeaderField("Content-Length"));
            } catch (Exception e) {
                total = 0L;
            }

            if (listener != null) {
                listener.onGetLength(originUrl, total);
            }

            int read;
            int bufferSize = 4096;
            byte[] buffer = new byte[bufferSize];
            // Mode rws writes content and metadata synchronously to storage on each write, so
            // bytes written before a cancel or a crash are on disk for the next resume.
            raf = new RandomAccessFile(outputFile, "rws");
            // read returns -1 at end of stream, which ends the loop. Each chunk is written at
            // offset by an explicit seek, and then offset advances by the bytes read.
            while ((read = inputStream.read(buffer, 0, bufferSize)) > 0) {
                raf.seek(offset);
                raf.write(buffer, 0, read);

                // Cancel is checked after a chunk is written but before offset and progress
                // advance, so the file can be one chunk ahead of the last reported progress. The
                // result is true, and onOK is not sent.
                if (cancelled) {
                    /*
                     * 已下载的部分保留在文件中，下次下载时按文件长度续传
                     */
                    raf.close();
                    com.netease.nimlib.report.EventReporter.reportEnd(originUrl);
                    DownloadStatistics.getInstance().onResult(originUrl, DownloadResult.kCanceled.getValue());

                    long endTime = currentTime();
                    com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT END " + endTime);
                    com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT COST " + (endTime - startTime));

                    // close streams
                    com.netease.nimlib.net.download.util.HttpUtils.close(inputStream);
                    if (conn != null) {
                        // release download connection
                        conn.disconnect();
                    }
                    return true;
                }

                offset += read;
                if (listener != null) {
                    listener.onProgress(originUrl, offset);
                }
                DownloadStatistics.getInstance().onProgress(originUrl, offset, total);
            }
            // Normal end of stream: the file is closed before onOK and the success reports.
            raf.close();

            if (listener != null) {
                listener.onOK(originUrl);
            }
            com.netease.nimlib.report.EventReporter.reportEnd(originUrl);
            DownloadStatistics.getInstance().onResult(originUrl, DownloadResult.kSucceed.getValue());

            long endTime = currentTime();
            com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT END " + endTime);
            com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT COST " + (endTime - startTime));

            // close streams
            com.netease.nimlib.net.download.util.HttpUtils.close(inputStream);
            if (conn != null) {
                // release download connection
                conn.disconnect();
            }

            return true;
        } catch (Exception e) {
            // Any Exception from the try body lands here. It is logged and reported as a failure,
            // and false is returned so that retryDownload can try again; the finally block closes
            // the stream, file and connection, whichever were opened.
            try {
                e.printStackTrace();

                com.netease.nimlib.log.NimLog.info("HTTPDownload FAILED URL " + com.netease.nimlib.log.desensitize.LogDesensitizer.desensitize(realUrl, com.netease.nimlib.NimCore.getOptions().logDesensitizationConfig) + " EX " + e.getMessage());
                com.netease.nimlib.report.EventReporter.reportFailure(originUrl,
                        com.netease.nimlib.report.model.RequestType.kGet,
                        realUrl, 0, httpHeaderString,
                        "downloadTargetPath = " + outputFile, "HTTPDownload exception = " + e);
                DownloadStatistics.getInstance().onResult(originUrl, DownloadResult.kFailed.getValue());
                return false;
            } finally {
                long endTime = currentTime();
                com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT END " + endTime);
                com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT COST " + (endTime - startTime));

                // close streams
                com.netease.nimlib.net.download.util.HttpUtils.close(inputStream);
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (Throwable e1) {
                        com.netease.nimlib.log.NimLog.info("HTTPDownload FAILED CLOSE EX " + e1.toString());
                    }
                }
                if (conn != null) {
                    // release download connection
                    conn.disconnect();
                }
            }
        } catch (Throwable t) {
            // Only Errors reach this handler, since every Exception from the try body is taken by
            // the previous one. After the same cleanup it rethrows, which also ends retryDownload
            // without further attempts.
            long endTime = currentTime();
            com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT END " + endTime);
            com.netease.nimlib.log.NimLog.debug("HTTPDownload STAT COST " + (endTime - startTime));

            // close streams
            com.netease.nimlib.net.download.util.HttpUtils.close(inputStream);
            if (raf != null) {
                try {
                    raf.close();
                } catch (Throwable e1) {
                    com.netease.nimlib.log.NimLog.info("HTTPDownload FAILED CLOSE EX " + e1.toString());
                }
            }
            if (conn != null) {
                // release download connection
                conn.disconnect();
            }
            throw t;
        }
    }
}
