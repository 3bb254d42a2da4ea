/*
 * Receives the bean list from the earlier steps and hands the callback a verdict for each bean. A
 * failed upload counts as failed here because ossAbsPath was cleared beforehand.
 */
package app.oss;

import android.text.TextUtils;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

import app.model.OssUploadBean;
import io.reactivex.FlowableSubscriber;

/** Last step of an upload stream: splits the beans into uploaded and failed, or reports the error. */
public class UploadSubscriber implements FlowableSubscriber<List<OssUploadBean>> {

    private final UploadCallback callback;

    public UploadSubscriber(OssUploadBuilder builder, UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for every item at once.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(List<OssUploadBean> beans) {
        List<OssUploadBean> succ = new ArrayList<>();
        List<OssUploadBean> fail = new ArrayList<>();
        // A null or empty ossAbsPath counts as failed. For example, three beans with one unset
        // give onSuccess two uploaded and one failed.
        for (OssUploadBean bean : beans) {
            (TextUtils.isEmpty(bean.ossAbsPath) ? fail : succ).add(bean);
        }
        callback.onSuccess(succ, fail);
    }

    @Override
    public void onError(Throwable t) {
        // A wrapping RuntimeException is unwrapped, so an ApiException thrown inside a step
        // reaches the callback with its own code.
        callback.onError(OssUploadBuilder.asApiException(t));
    }

    @Override
    public void onComplete() {
    }
}
