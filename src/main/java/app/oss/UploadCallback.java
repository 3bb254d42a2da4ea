package app.oss;

import java.util.List;

import app.model.OssUploadBean;
import app.net.ApiException;

/** The result of a batch upload: the uploaded beans and the failed ones, or the error that stopped it. */
public abstract class UploadCallback {

    /**
     * failList holds the beans left without ossAbsPath; both lists keep the input order.
     */
    public abstract void onSuccess(List<OssUploadBean> succList, List<OssUploadBean> failList);

    public abstract void onError(ApiException exception);
}
