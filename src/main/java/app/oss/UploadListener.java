package app.oss;

import app.model.OssUploadBean;

/** The result of one file's upload (app.upload.OssUploader), delivered on the main thread. */
public abstract class UploadListener {

    /** item.ossAbsPath holds the uploaded file's address. */
    public abstract void onSuccess(OssUploadBean item);

    /**
     * From OssUploader, message is "" rather than null when none is known.
     */
    public abstract void onFailed(int code, String message);
}
