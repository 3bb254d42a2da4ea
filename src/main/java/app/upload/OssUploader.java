/*
 * Wraps OssUploadBuilder in two calls, one for a single bean and one for a list. Both run
 * uploadAll on an io thread and report on the main thread. A call made from an Activity reports
 * nothing once that Activity is finishing or destroyed.
 */
package app.upload;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.model.OssUploadBean;
import app.net.ApiException;
import app.oss.OssUploadBuilder;
import app.oss.UploadListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Callback form of OssUploadBuilder: uploads in the background and reports on the main thread, unless
 * the screen that asked has gone by then.
 */
public class OssUploader {

    private final Context context;
    private final OssUploadBuilder builder = new OssUploadBuilder();

    public OssUploader(Context context) {
        this.context = context;
    }

    public void upload(OssUploadBean bean, UploadListener listener) {
        // Strict mode with one bean makes any failure, such as a missing file, a failed grant or a
        // rejected content check, arrive as the error below instead of a bean without ossAbsPath.
        Single.fromCallable(() -> builder.uploadAll(Collections.singletonList(bean), true, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, error) -> {
                    if (isGone()) {
                        return;
                    }
                    if (error == null) {
                        // put filled this same bean, so its ossAbsPath and fileMd5 are set by now.
                        listener.onSuccess(bean);
                    } else {
                        ApiException e = OssUploadBuilder.asApiException(error);
                        // A missing display message is passed on as an empty string, never null.
                        listener.onFailed(e.code, e.displayMessage == null ? "" : e.displayMessage);
                    }
                });
    }

    /** Images marked needCheck are checked after their upload. */
    public void upload(List<OssUploadBean> beans, ImageCheckCallback callback) {
        // Non-strict, so failed beans simply lack ossAbsPath and the rest still upload.
        builder.upload(beans, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, error) -> {
                    if (!isGone()) {
                        // If the stream errors anyway, the caller gets back the list it gave.
                        callback.onResult(result != null ? result : beans);
                    }
                });
    }

    private boolean isGone() {
        // Any other kind of Context never counts as gone, so its listener always runs.
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
