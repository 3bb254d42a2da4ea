/*
 * Turns a finished HttpURLConnection into a callback result. The status, declared length and
 * headers are read first. The matching body stream and the length are then passed to callback.a,
 * and its result goes to onSuccess for 2xx codes or to onFailure otherwise. readStream collects a
 * stream into a byte array in 8 KiB reads and reports each read to the callback.
 */
package network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public final class ResponseReader {

    public static void handleResponse(com.netease.yunxin.artemis.Network.a_2 callback, HttpURLConnection connection)
            throws IOException {
        int status = connection.getResponseCode();
        // HttpURLConnection gives -1 here when the length is unknown, so the size passed on can be
        // -1.
        long contentSize = connection.getContentLength();
        Map<String, List<String>> headers = connection.getHeaderFields();
        // Only 200–299 counts as success: 204 reaches onSuccess, while 301 or 404 read the error
        // stream instead.
        if (status < HttpURLConnection.HTTP_OK || status >= HttpURLConnection.HTTP_MULT_CHOICE) {
            try (InputStream errorStream = connection.getErrorStream()) {
                callback.onFailure(status, headers,
                        callback.a(errorStream, contentSize));
            }
        } else {
            try (InputStream inputStream = connection.getInputStream()) {
                callback.onSuccess(status, headers,
                        callback.a(inputStream, contentSize));
            }
        }
    }

    public static byte[] readStream(
            com.netease.yunxin.artemis.Network.a_2 callback, InputStream stream, long size)
            throws IOException {
        // getErrorStream can return null when the server sent no error body, and
        // try-with-resources allows a null resource. This turns that case into an empty array.
        if (stream == null) {
            return new byte[0];
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[8 * 1024];
        int count;
        while ((count = stream.read(buffer, 0, 8 * 1024)) != -1) {
            os.write(buffer, 0, count);
            // count is the size of this read only, not a running total, so a listener that wants
            // overall progress has to add the counts up.
            callback.onProgressChanged(count, size);
        }

        os.flush();
        os.close();
        return os.toByteArray();
    }
}
