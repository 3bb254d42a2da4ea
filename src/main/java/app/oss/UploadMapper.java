package app.oss;

import java.util.ArrayList;
import java.util.List;

import app.model.OssCredential;
import app.model.OssUploadBean;
import io.reactivex.functions.Function;

/**
 * Second step of an upload stream: stores the files under the grant (a failed file keeps no ossAbsPath)
 * and passes the beans on; UploadSubscriber reports them to the callback.
 */
public class UploadMapper implements Function<OssCredential, List<OssUploadBean>> {

    private final OssUploadBuilder builder;
    private final ArrayList<OssUploadBean> uploads;

    public UploadMapper(OssUploadBuilder builder, ArrayList<OssUploadBean> uploads, UploadCallback callback) {
        this.builder = builder;
        this.uploads = uploads;
    }

    @Override
    public List<OssUploadBean> apply(OssCredential grant) {
        // grant belongs to one folder, so every bean here is stored under it, whatever its own
        // bucketSubName.
        for (OssUploadBean bean : uploads) {
            bean.ossAbsPath = null;
            try {
                // Checking is always asked for here; needCheck still decides for each bean.
                builder.put(grant, bean, true);
            } catch (Exception e) {
                // left without ossAbsPath: reported as failed
            }
        }
        return new ArrayList<>(uploads);
    }
}
