package app.upload;

import java.util.List;

import app.model.OssUploadBean;

/**
 * The result of OssUploader.upload(List, ...): every bean given, each with its ossAbsPath (none when its
 * upload failed) and, for images marked needCheck, the content check's checkInfo.
 */
public abstract class ImageCheckCallback {

    /**
     * Called once, on the main thread, and only while the screen that asked remains.
     */
    public abstract void onResult(List<OssUploadBean> items);
}
