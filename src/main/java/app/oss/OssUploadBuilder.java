package app.oss;

import com.solnora.live.App;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.ApiClient;
import app.model.ApiResponse;
import app.model.ImageUploadInfo;
import app.model.OssCredential;
import app.model.OssUploadBean;
import app.model.PornCheckResult;
import app.net.ApiException;
import app.util.Md5Hasher;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files to the object store. Each folder (bucketSubName) gets a short-lived grant from
 * upload/v3/app/sts/oss; a file is then stored with PUT endpoint + directory + ossFileName, carrying the
 * grant's token, and is read back from httpUrlPre + directory + ossFileName, which goes into ossAbsPath
 * (with the file's md5 in fileMd5). An image marked needCheck is sent to the content check when
 * checking is asked for, and the reply is kept in checkInfo.
 * The Single forms always succeed with the beans given: a bean whose upload failed has no ossAbsPath.
 */
public class OssUploadBuilder {

    /**
     * Shared by every builder and made on first use in client().
     */
    private static OkHttpClient httpClient;

    public final ApiClient api;

    public OssUploadBuilder() {
        api = App.getInstance().getApiClient();
    }

    /**
     * The single-file form: one bean, with the same result as the list form.
     */
    public Single<List<OssUploadBean>> upload(String path, int type, boolean check) {
        List<OssUploadBean> beans = new ArrayList<>();
        beans.add(new OssUploadBean(path, type, check));
        return upload(beans, check);
    }

    /**
     * Same as upload(path, type, check).
     */
    public Single<List<OssUploadBean>> build(String path, int type, boolean check) {
        return upload(path, type, check);
    }

    /**
     * Same as upload(path, type, check).
     */
    public Single<List<OssUploadBean>> uploadFile(String path, int type, boolean check) {
        return upload(path, type, check);
    }

    /** check: send the beans marked needCheck to the content check after their upload. */
    public Single<List<OssUploadBean>> upload(List<OssUploadBean> beans, boolean check) {
        // strict is false, so an ApiException from one bean never fails this Single; it only
        // leaves that bean without ossAbsPath.
        return Single.fromCallable(() -> uploadAll(beans, check, false)).subscribeOn(Schedulers.io());
    }

    public Single<List<OssUploadBean>> uploadList(List<OssUploadBean> beans, boolean check) {
        return upload(beans, check);
    }

    public Single<List<OssUploadBean>> build(List<OssUploadBean> beans, boolean check) {
        return upload(beans, check);
    }

    /**
     * Uploads each bean in turn, on the calling thread. strict: stop at the first failure and throw
     * it; otherwise a failed bean is left without ossAbsPath and the rest go on.
     */
    public List<OssUploadBean> uploadAll(List<OssUploadBean> beans, boolean check, boolean strict)
            throws ApiException {
        // Grants are kept per folder for this call only, so beans sharing a bucketSubName make one
        // sts request. A failed request is not stored, so the next bean in that folder asks again.
        Map<String, OssCredential> grants = new HashMap<>();
        for (OssUploadBean bean : beans) {
            // Cleared first, so a bean reused from an earlier upload cannot keep an old address
            // when this upload fails.
            bean.ossAbsPath = null;
            try {
                OssCredential grant = grants.get(bean.bucketSubName);
                if (grant == null) {
                    grant = requestGrant(bean.bucketSubName);
                    grants.put(bean.bucketSubName, grant);
                }
                put(grant, bean, check);
            } catch (ApiException e) {
                if (strict) {
                    throw e;
                }
            }
        }
        // A new list, but it holds the same bean objects, which were changed in place.
        return new ArrayList<>(beans);
    }

    /** Asks the backend for a grant to upload into the folder bucketSubName. */
    public OssCredential requestGrant(String bucketSubName) throws ApiException {
        try {
            // blockingFirst waits on the calling thread, and its errors come out as
            // RuntimeExceptions that are turned back into ApiException.
            return grantOf(api.getOssStsToken(bucketSubName).blockingFirst());
        } catch (RuntimeException e) {
            throw asApiException(e);
        }
    }

    /** The grant a reply carries, or the reply's error. */
    public static OssCredential grantOf(ApiResponse<OssCredential> response) throws ApiException {
        OssCredential grant = response == null ? null : response.getData();
        // A reply with code 0 but no data also fails, and then carries code 0 and the reply's own
        // message.
        if (response == null || response.getCode() != 0 || grant == null) {
            int code = response == null ? 1000 : response.getCode();
            String message = response == null ? "no upload grant" : response.getMessage();
            throw new ApiException(null, code, message, null);
        }
        return grant;
    }

    /** Stores one file under the grant, then runs the content check when asked. */
    public void put(OssCredential grant, OssUploadBean bean, boolean check) throws ApiException {
        File file = bean.uploadFilePath == null ? null : new File(bean.uploadFilePath);
        // Checked before any request, so a missing file costs no network call and fails with code
        // 1004.
        if (file == null || !file.isFile()) {
            throw new ApiException(null, 1004, "no such file: " + bean.uploadFilePath, null);
        }
        // The parts are joined as they are: directory "img/" and ossFileName "x.jpg" give
        // "img/x.jpg". This key builds both the upload address and the read address.
        String key = grant.directory + bean.ossFileName;
        // The type is guessed from the extension; an unknown one goes up as
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Request request = new Request.Builder()
                .url(grant.endpoint + key)
                .header("x-oss-security-token", grant.securityToken)
                .put(RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file))
                .build();
        // try-with-resources closes the response, which frees its connection; only the status is
        // read.
        try (Response response = client().newCall(request).execute()) {
            // A non-2xx status fails with the HTTP code and message.
            if (!response.isSuccessful()) {
                throw new ApiException(null, response.code(), response.message(), null);
            }
        } catch (IOException e) {
            // Network failures map to 1002, the same code asApiException gives an IOException.
            throw new ApiException(e, 1002, e.getMessage(), null);
        }
        // Hashed only after a successful upload; the md5 goes to the content check along with the
        // URL.
        bean.fileMd5 = Md5Hasher.fileMd5(file);
        String url = grant.httpUrlPre + key;
        // ossAbsPath is set last, so an image whose check throws or replies with a non-zero code
        // counts as failed, even though the file is already stored.
        if (check && bean.needCheck) {
            ApiResponse<PornCheckResult> reply;
            try {
                reply = api.checkImageContent(new ImageUploadInfo(url, bean.fileMd5),
                        checkType(bean.getUploadType())).blockingFirst();
            } catch (RuntimeException e) {
                throw asApiException(e);
            }
            if (reply.getCode() != 0) {
                throw new ApiException(null, reply.getCode(), reply.getMessage(), null);
            }
            bean.checkInfo = reply.getData();
        }
        bean.ossAbsPath = url;
    }

    /** The content check's kind for an upload type (see ApiClient.checkImageContent). */
    private static int checkType(int uploadType) {
        // The CN head type is checked as the plain head type; every other type passes unchanged.
        if (uploadType == OssUploadBean.TYPE_USER_HEADER_CN) {
            return OssUploadBean.TYPE_USER_HEADER;
        }
        return uploadType;
    }

    public static ApiException asApiException(Throwable t) {
        // RxJava's blocking calls wrap checked exceptions in a RuntimeException. The cause is
        // unwrapped so the original ApiException or IOException shows through.
        Throwable cause = t.getCause() != null && t instanceof RuntimeException ? t.getCause() : t;
        if (cause instanceof ApiException) {
            return (ApiException) cause;
        }
        // An IOException gets 1002 and anything else gets 1000; with no message, the class name is
        // used, e.g. "NullPointerException".
        return new ApiException(cause, cause instanceof IOException ? 1002 : 1000,
                cause.getMessage() == null ? cause.getClass().getSimpleName() : cause.getMessage(), null);
    }

    /**
     * synchronized, so concurrent first uploads build only one client. Writes get 60 s; connect
     * and read get 30 s each.
     */
    private static synchronized OkHttpClient client() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }
}
