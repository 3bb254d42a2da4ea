// Part of the stand-in backend (stubs/backend): one decoded call, i.e. the operation path the app's
// HttpRequest names, its parameters (JSON, or form-encoded for a form-typed call), the headers, and the caller.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {
    /** An answer with a code other than 0: the app shows the message or acts on the code. */
    static final class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    static final int NOT_LOGGED_IN = 401;
    static final int BAD_REQUEST = 400;
    static final int NOT_FOUND = 404;
    /** The app opens its recharge popup on this code. */
    static final int NO_BALANCE = 5001;

    final String op;
    final JsonObject p;
    final Map<String, String> header;
    final State s;
    final Im.Outbox out;
    final long now = System.currentTimeMillis();

    Req(String op, String body, Map<String, String> header, State s, Im.Outbox out) {
        this.op = op;
        this.p = parse(body);
        this.header = header;
        this.s = s;
        this.out = out;
    }

    private static JsonObject parse(String body) {
        JsonObject params = new JsonObject();
        if (body == null || body.trim().isEmpty()) {
            return params;
        }
        String text = body.trim();
        if (text.startsWith("{")) {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : params;
        }
        // A form-typed call may carry key=value pairs instead of JSON.
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
        return params;
    }

    /** The account the access token in the headers belongs to, or null. */
    State.Account caller() {
        String token = header == null ? null : header.get("x-access-token");
        String id = token == null ? null : s.tokens.get(token);
        State.Account account = s.account(id);
        if (account == null || account.deregistered) {
            return null;
        }
        account.lastActive = now;
        return account;
    }

    /** The calling account; refuses the call when the token names none. */
    State.Account me() {
        State.Account account = caller();
        if (account == null) {
            throw new ApiError(NOT_LOGGED_IN, "Not logged in");
        }
        return account;
    }

    boolean has(String key) {
        JsonElement e = p.get(key);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    String str(String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String need(String key) {
        String value = str(key).trim();
        if (value.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "Missing " + key);
        }
        return value;
    }

    long num(String key, long def) {
        String value = str(key).trim();
        if (value.isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "Bad number for " + key);
        }
    }

    int integer(String key, int def) {
        return (int) num(key, def);
    }

    boolean bool(String key) {
        String value = str(key);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    JsonObject obj(String key) {
        JsonElement e = p.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A list parameter: a JSON array, or a comma-separated string. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (JsonElement item : array) {
                out.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
            }
        } else {
            for (String part : e.getAsString().split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /** The account an id parameter names; refuses the call when there is none. */
    State.Account other(String key) {
        State.Account account = s.account(str(key).trim());
        if (account == null || account.deregistered) {
            throw new ApiError(NOT_FOUND, "No such user");
        }
        return account;
    }
}
