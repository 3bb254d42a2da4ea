/*
 * Downloads files one at a time with Retrofit and OkHttp. Each response is streamed to a temporary
 * hashed name and renamed once it completes. download starts a transfer only when none is pending;
 * otherwise it queues url and destination in pendingRequests. Each completion or error clears
 * pendingUrl, publishes a DownloadState on the EventBus and starts one queued entry.
 * ProgressInterceptor wraps every response body in a ProgressResponseBody, whose source counts
 * bytes through CountingSource. On success, an attached listener gets the local path bound into
 * its audio item.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import app.model2.DownloadState;
import app.net.ApiException;
import app.net.BasePresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FileDownloader {
    public interface DownloadListener {

    }

    public static FileDownloader instance;
    /**
     * An empty string means idle. Otherwise it holds the URL in flight.
     */
    public String pendingUrl = "";
    /**
     * Keyed by URL, so queuing the same URL again replaces its destination. HashMap iteration, not
     * arrival order, decides which entry runs next.
     */
    public Map<String, String> pendingRequests = new HashMap<>();
    public DownloadListener listener;
    public final FileService api;

    /**
     * Deletes the cache/apk folder on every construction. All three timeouts are 30 seconds, and
     * failed connections are retried.
     */
    public FileDownloader() {
        File cacheDir = AppGlobals.getContext().getCacheDir();
        File cacheFolder = new File(cacheDir, "apk");

        if (cacheFolder.exists()) {
            AppUtils.deleteRecursively(cacheFolder);
        }
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        // Retrofit requires a base URL. fetchFile passes an absolute URL through @Url, and that
        // URL replaces the base.
        retrofitBuilder.baseUrl("https://api.sample.example/");

        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);

        ProgressInterceptor progressInterceptor = new ProgressInterceptor(this);

        // Registered as a network interceptor, so every response this client receives gets the
        // counting body.
        clientBuilder.addNetworkInterceptor(progressInterceptor);

        retrofitBuilder.client(clientBuilder.build());
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory factory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(factory);
        api = retrofitBuilder.build().create(FileService.class);
    }


    public interface FileService {
        @retrofit2.http.GET
        @retrofit2.http.Streaming
        io.reactivex.Flowable<okhttp3.ResponseBody> fetchFile(@retrofit2.http.Url String url);
    }

    public class ProgressResponseBody extends okhttp3.ResponseBody {
        public final okhttp3.ResponseBody delegate;
        public okio.BufferedSource bufferedSource;

        public ProgressResponseBody(okhttp3.ResponseBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public okhttp3.MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public okio.BufferedSource source() {
            // Created lazily and cached, so repeated source() calls share one buffered, counted
            // stream.
            if (bufferedSource == null) {
                bufferedSource = okio.Okio.buffer(new CountingSource(this, delegate.source()));
            }
            return bufferedSource;
        }
    }

    public FileDownloader download(String url, String destination) {
        // An empty URL, or the URL already in flight, is ignored, and that URL is not queued
        // again.
        if (TextUtils.isEmpty(url) || url.equals(pendingUrl)) {
            return this;
        }
        // A transfer is running, so this request waits in the queue.
        if (!TextUtils.isEmpty(pendingUrl)) {
            pendingRequests.put(url, destination);
            return this;
        }

        String fileName = AppUtils.buildCacheFileName(url);

        pendingUrl = url;
        // Writes under the MD5 of url plus fileName. The final name appears only when onComplete
        // renames the file.
        File target = new File(destination, Md5Hasher.hash(url + fileName));

        if (target.exists()) {
            // Removes a leftover temporary file from an earlier attempt.
            target.delete();
        }


        api.fetchFile(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(new io.reactivex.functions.Consumer<okhttp3.ResponseBody>() {
                    @Override
                    public void accept(okhttp3.ResponseBody responseBody) {

                        final String TAG = "saveFile";
                        // This consumer runs on the I/O scheduler, so the whole body is written
                        // before observeOn switches to the main thread.
                        String filePath = target.getAbsolutePath();

                        //使用流
                        InputStream is = null;
                        FileOutputStream fos = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        // Write errors are logged and rethrown, so the download ends in showError
                        // instead of onComplete.
                        try {
                            is = responseBody.byteStream();
                            File file = new File(filePath);
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }

                            fos.flush();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // Rethrowing turns a write failure into an error for the stream, which
                            // ends in showError.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        } finally {
                            try {
                                if (is != null)
                                    is.close();
                                if (fos != null)
                                    fos.close();

                            } catch (IOException e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter< okhttp3.ResponseBody >() {
                    @Override
                    public void onNext(okhttp3.ResponseBody responseBody) {

                    }

                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        // Clearing pendingUrl on error lets later download calls start; the next
                        // queued request is started from here.
                        pendingUrl = "";
                        // A failure event carries the destination directory, while a success event
                        // carries the final file path.
                        EventBus.Holder.INSTANCE.subject.onNext(new DownloadState(false, url, destination));
                        if (!pendingRequests.isEmpty()) {
                            Map.Entry<String, String> entry = pendingRequests.entrySet().iterator().next();
                            // pendingUrl is already empty, so this call starts at once and sets
                            // pendingUrl. The entry is removed only afterwards.
                            download(entry.getKey(), entry.getValue());
                            pendingRequests.remove(entry.getKey());
                        }
                    }

                    @Override
                    public void showLoading() {
                        super.showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        pendingUrl = "";

                        // The final file takes the plain cache name inside the destination
                        // directory.
                        final File file = new File(destination, fileName);

                        target.renameTo(file);
                        EventBus.Holder.INSTANCE.subject.onNext(new DownloadState(true, url, file.getAbsolutePath()));
                        file.getAbsolutePath();
                        DownloadListener listener1 = listener;
                        if (listener1 != null) {
                            String m1 = url;
                            String m2 = file.getAbsolutePath();
                            // The listener must be an AudioDownloadCallback. The local path is
                            // stored and the item rebound only when its audio's remote path equals
                            // this URL.
                            AudioDownloadCallback l = (AudioDownloadCallback) listener1;
                            if (l.audio.audioPath.equals(m1)) {
                                l.audio.audioLocalPath = m2;
                                l.owner.bindAudio(l.audio, l.holder, l.position, true, l.callback);
                            }
                        }
                        if (!pendingRequests.isEmpty()) {
                            Map.Entry<String, String> entry = pendingRequests.entrySet().iterator().next();
                            // Same hand-off as in showError: start the chosen queued entry, then
                            // remove it.
                            download(entry.getKey(), entry.getValue());
                            pendingRequests.remove(entry.getKey());
                        }
                    }
                });
        return this;
    }
}
