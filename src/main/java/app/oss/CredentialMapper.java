package app.oss;

import app.model.ApiResponse;
import app.model.OssCredential;
import io.reactivex.functions.Function;

/** First step of an upload stream: takes the grant out of the sts reply, or fails with its error. */
public class CredentialMapper implements Function<ApiResponse<OssCredential>, OssCredential> {

    public CredentialMapper(OssUploadBuilder builder) {
    }

    /**
     * A failed or empty reply throws here, which ends the stream with that ApiException before any
     * file is sent.
     */
    @Override
    public OssCredential apply(ApiResponse<OssCredential> response) throws Exception {
        return OssUploadBuilder.grantOf(response);
    }
}
