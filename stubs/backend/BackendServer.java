// Part of the stand-in backend (stubs/backend): a small local HTTP server in place of the app's backend,
// which can't be had. It answers the app's `api` calls, serves system/oversea.json and keeps uploaded files.
//
// Wire format (the app's own, see app.api.ApiClient and di.network): the app POSTs to <base>/api a text/plain
// body that is Base64 (app.util.Encryptor) of the JSON of app.model.HttpRequest {apiUrl, body, contentType,
// httpMethod, header}; the reply is Base64 of the JSON of app.model.ApiResponse {code, message, data}, decoded
// with app.util.ByteTransformer. The operation the body names runs on the state this server keeps (State).
//
// What no stand-in can do, and what this one does instead:
// - translation (video/translation, video/startVoiceTranslate): no translator here; text comes back as it
//   was, and translating costs nothing.
// - content moderation (contentSecurity/*, groupIm/contentReview, profile edits, anchor certification,
//   in-call frame checks): nobody reviews; every image and text passes as sent, certification is granted
//   on submission, and calls ask for no frame checks.
// - SMS and e-mail: nothing is sent; the code is kept and a test reads it with codeSentTo().
// - Google Play payments (googlePlayPay/checkPayResult): no order can be verified here, so every purchase is
//   refused and no coins are granted.
// - Facebook sign-in (customer/overseaThirdLogin): the app sends a Facebook user id and no token, and Facebook
//   can't be reached to vouch for it, so the sign-in is refused; phone and e-mail accounts work.
// - Agora video: channel names and keys are handed out, but no media server stands behind them.
// - Web pages, pictures and pushes to phones: none are served, and URL fields the app reads come back empty,
//   but for the earning tips and the wallet's bill details, which link plain pages served here (Misc.PAGES).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model.ApiResponse;
import app.model.HttpRequest;
import app.util.ByteTransformer;
import app.util.Encryptor;

public final class BackendServer {
    /** One operation: reads the call and the state, returns the reply's data. */
    interface Op {
        Object run(Req r);
    }

    private static final Gson GSON = new Gson();

    private final State state = new State();
    private final Map<String, Op> ops = new HashMap<>();
    private final Object lock = new Object();
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
        Accounts.register(ops);
        Moments.register(ops);
        Calls.register(ops);
        Wallet.register(ops);
        Misc.register(ops);
    }

    /** Starts a server on a free port of 127.0.0.1 and points the IM stand-in's token check at it. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.open();
        return server;
    }

    private void open() throws IOException {
        state.uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        state.uploadDir.deleteOnExit();
        state.seedCatalogue();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        state.baseUrl = "http://127.0.0.1:" + port() + "/";
        Im.acceptTokensOf(state, lock);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's setting (system property api.baseUrl) takes, ending in "/". */
    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        Im.releaseTokenCheck();
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** The last verification code "sent" to a mobile (country code + number, e.g. "8613800000000") or e-mail. */
    public String codeSentTo(String mobileOrEmail) {
        synchronized (lock) {
            State.Code code = state.codes.get(mobileOrEmail);
            return code == null ? null : code.code;
        }
    }

    /** Test hook: adds coins to an account, as an operator's manual top-up would; the app cannot call it. */
    public void credit(String customerId, double coins) {
        synchronized (lock) {
            State.Account account = state.account(customerId);
            if (account == null) {
                throw new IllegalArgumentException("no account " + customerId);
            }
            account.coins += coins;
        }
    }

    /** Test hook: dates the account's approval back by the days, as for one approved that long ago; the app cannot call it. */
    public void approvedDaysAgo(String customerId, int days) {
        synchronized (lock) {
            State.Account account = state.account(customerId);
            if (account == null) {
                throw new IllegalArgumentException("no account " + customerId);
            }
            account.firstPassTime -= days * 86400000L;
        }
    }

    /** Test hook: the feedback texts the account sent, oldest first. */
    public List<String> feedbackOf(String customerId) {
        synchronized (lock) {
            List<String> texts = new ArrayList<>();
            for (String[] feedback : state.feedback) {
                if (feedback[0].equals(customerId)) {
                    texts.add(feedback[1]);
                }
            }
            return texts;
        }
    }

    /** The customer id of the account registered with this mobile (country code + number) or e-mail. */
    public String customerIdOf(String mobileOrEmail) {
        synchronized (lock) {
            State.Account account = Accounts.byUnionId(state, mobileOrEmail);
            return account == null ? null : account.id;
        }
    }

    /** The log packages (their paths as sent) an account reported with app/log, oldest first. */
    public List<String> logsSentBy(String customerId) {
        synchronized (lock) {
            List<String> paths = new ArrayList<>();
            for (String[] log : state.logs) {
                if (log[0].equals(customerId)) {
                    paths.add(log[1]);
                }
            }
            return paths;
        }
    }

    /** Test hook: the reports made about an account (kept for an operator), each as its reason and images. */
    public List<List<String>> reportsAbout(String customerId) {
        synchronized (lock) {
            List<List<String>> reports = new ArrayList<>();
            for (State.Accusation a : state.accusations) {
                if (a.to.equals(customerId)) {
                    List<String> report = new ArrayList<>(List.of(a.describes));
                    report.addAll(a.images);
                    reports.add(report);
                }
            }
            return reports;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(method) && path.endsWith("/api")) {
                answerApi(exchange);
            } else if ("GET".equals(method) && path.endsWith("/system/oversea.json")) {
                JsonObject config = new JsonObject();
                config.addProperty("httpApiPrefix", state.baseUrl);
                send(exchange, 200, "application/json", config.toString().getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && Misc.PAGES.containsKey(path)) {
                send(exchange, 200, "text/html; charset=utf-8", Misc.PAGES.get(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/oss/")) {
                Uploads.handle(exchange, method, path.substring("/oss/".length()), state, lock);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answerApi(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        HttpRequest request;
        try {
            String json = new String(ByteTransformer.INSTANCE.transform(body), StandardCharsets.UTF_8);
            request = GSON.fromJson(json, HttpRequest.class);
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "undecodable request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ApiResponse<Object> response = new ApiResponse<>();
        Im.Outbox outbox = new Im.Outbox();
        synchronized (lock) {
            run(request, response, outbox);
        }
        // IM pushes go out after the state is settled and outside the lock.
        outbox.flush();
        byte[] json = GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "text/plain", Encryptor.INSTANCE.encrypt(json).getBytes(StandardCharsets.US_ASCII));
    }

    private void run(HttpRequest request, ApiResponse<Object> response, Im.Outbox outbox) {
        String op = request == null || request.apiUrl == null ? "" : request.apiUrl.trim();
        while (op.startsWith("/")) {
            op = op.substring(1);
        }
        Op handler = ops.get(op);
        if (handler == null) {
            response.setCode(Req.NOT_FOUND);
            response.setMessage("Unknown operation " + op);
            response.setData(new JsonObject());
            return;
        }
        try {
            Req req = new Req(op, request.body, request.header, state, outbox);
            Object data = handler.run(req);
            response.setCode(0);
            response.setMessage("success");
            response.setData(data == null ? new JsonObject() : data);
        } catch (Req.ApiError e) {
            outbox.clear();
            response.setCode(e.code);
            response.setMessage(e.getMessage());
            response.setData(e.data == null ? new JsonObject() : e.data);
        } catch (RuntimeException e) {
            outbox.clear();
            response.setCode(500);
            response.setMessage("Server error: " + e);
            response.setData(new JsonObject());
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Start command: runs the server until the process ends and prints its base URL. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start();
        System.out.println("backend stand-in at " + server.baseUrl() + " (uploads in " + server.state.uploadDir + ")");
        System.out.println("point the app at it with -Dapi.baseUrl=" + server.baseUrl());
        Thread.currentThread().join();
    }
}
