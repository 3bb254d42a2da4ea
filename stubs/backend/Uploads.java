// Part of the stand-in backend (stubs/backend): the object store that stands in for the cloud bucket the app
// uploads to. upload/v3/app/sts/oss hands out a short-lived grant (app.model.OssCredential: endpoint and
// httpUrlPre are this server's <base>/oss/, directory is the folder the grant covers); a file is then stored
// with `PUT <endpoint><directory><file name>` carrying the grant's securityToken in the x-oss-security-token
// header, and read back with `GET <httpUrlPre><directory><file name>`. Files live in a temp dir.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.model.OssCredential;

final class Uploads {
    private static final long GRANT_MILLIS = 60 * 60 * 1000L;

    private Uploads() {
    }

    static void register(java.util.Map<String, BackendServer.Op> ops) {
        ops.put("upload/v3/app/sts/oss", Uploads::grant);
    }

    /** A grant to upload into <bizPrefix>/<customer id, or the device id before login>/. */
    static OssCredential grant(Req r) {
        State.Account me = r.caller();
        String owner = me != null ? me.id : r.header == null ? "" : String.valueOf(r.header.get("x-device-id"));
        String prefix = r.str("bizPrefix").replaceAll("[^A-Za-z0-9_]", "");
        if (prefix.isEmpty()) {
            prefix = "unknow";
        }
        State.UploadGrant grant = new State.UploadGrant();
        grant.customer = me == null ? null : me.id;
        grant.directory = prefix + "/" + owner.replaceAll("[^A-Za-z0-9_-]", "") + "/";
        grant.expires = r.now + GRANT_MILLIS;
        String token = r.s.newToken();
        r.s.uploadGrants.put(token, grant);
        OssCredential credential = new OssCredential();
        credential.endpoint = r.s.baseUrl + "oss/";
        credential.httpUrlPre = r.s.baseUrl + "oss/";
        credential.region = "local";
        credential.bucket = "local";
        credential.directory = grant.directory;
        credential.accessKeyId = "STS." + token.substring(0, 8);
        credential.accessKeySecret = r.s.newToken();
        credential.securityToken = token;
        return credential;
    }

    /** The URL a stored object is read back from. */
    static String url(State s, String objectKey) {
        return s.baseUrl + "oss/" + objectKey;
    }

    static void handle(HttpExchange exchange, String method, String key, State s, Object lock) throws IOException {
        if (key.isEmpty() || key.contains("..") || key.startsWith("/") || key.contains("\\")) {
            BackendServer.send(exchange, 400, "text/plain", "bad object key".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(s.uploadDir, key);
        if ("PUT".equals(method) || "POST".equals(method)) {
            // The cloud store this imitates also wants each upload signed with the grant's
            // accessKeySecret. This stub checks only that the x-oss-security-token names a grant
            // that has not expired and whose directory the key falls under. It ignores
            // accessKeyId, accessKeySecret and any signature.
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            boolean allowed;
            synchronized (lock) {
                State.UploadGrant grant = token == null ? null : s.uploadGrants.get(token);
                allowed = grant != null && grant.expires > System.currentTimeMillis()
                        && key.startsWith(grant.directory);
            }
            if (!allowed) {
                BackendServer.send(exchange, 403, "text/plain", "no upload grant for this key".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = BackendServer.readAll(exchange.getRequestBody());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body);
            file.deleteOnExit();
            BackendServer.send(exchange, 200, "text/plain", url(s, key).getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            if (!file.isFile()) {
                BackendServer.send(exchange, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            byte[] bytes = "HEAD".equals(method) ? new byte[0] : Files.readAllBytes(file.toPath());
            BackendServer.send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
        } else {
            BackendServer.send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
        }
    }
}
