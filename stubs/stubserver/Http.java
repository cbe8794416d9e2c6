// Part of the stand-in for the app's server (see StubServer): request, response, error and router.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() {}

    /** A handled call. Returns a JsonElement (status 200), a Resp, or throws ApiError. */
    interface Handler {
        Object handle(Req r);
    }

    /** An error in the shape the app's error response model parses: {"meta": {"statusCode", "error": {id, title, detail}}}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String id;
        final String title;
        final JsonElement accountHolds;

        ApiError(int status, String id, String title, String detail) {
            this(status, id, title, detail, null);
        }

        ApiError(int status, String id, String title, String detail, JsonElement accountHolds) {
            super(detail);
            this.status = status;
            this.id = id;
            this.title = title;
            this.accountHolds = accountHolds;
        }

        JsonObject body() {
            JsonObject error = J.o("id", id, "url", null, "title", title, "detail", getMessage());
            if (accountHolds != null) error.add("accountHolds", accountHolds);
            return J.o("meta", J.o("statusCode", status, "error", error));
        }

        static ApiError badRequest(String detail) {
            return new ApiError(400, "VALIDATION_ERROR", "Invalid request", detail);
        }

        static ApiError notFound(String what) {
            return new ApiError(404, "NOT_FOUND", "Not found", what + " was not found.");
        }
    }

    static final class Resp {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] bytes;

        Resp(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        /** A non-JSON answer, such as a stored photo. */
        static Resp bytes(String contentType, byte[] bytes) {
            Resp r = new Resp(200, null);
            r.bytes = bytes;
            return r.header("Content-Type", contentType);
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> params = new HashMap<>();
        final Headers headers;
        final byte[] raw;
        final String body;
        final Store store;

        Req(String method, String path, String rawQuery, Headers headers, byte[] raw, Store store) {
            this.method = method;
            this.path = path;
            this.query = decodeForm(rawQuery);
            this.headers = headers;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.store = store;
        }

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        /** A required query value; a missing one is a validation error. */
        String qReq(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) throw ApiError.badRequest(name + " is required.");
            return v;
        }

        boolean qBool(String name) {
            return "true".equalsIgnoreCase(query.get(name));
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        JsonElement jsonAny() {
            if (body == null || body.isBlank()) throw ApiError.badRequest("A request body is required.");
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw ApiError.badRequest("The request body is not valid JSON.");
            }
        }

        JsonObject json() {
            JsonElement e = jsonAny();
            if (!e.isJsonObject()) throw ApiError.badRequest("The request body must be a JSON object.");
            return e.getAsJsonObject();
        }

        /** Fields of a form-encoded body (@FormUrlEncoded calls). */
        Map<String, String> form() {
            return decodeForm(body);
        }

        /** The parts of a multipart/form-data body (@Multipart calls), by name. */
        Map<String, Part> multipart() {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0 || !type.startsWith("multipart/")) throw ApiError.badRequest("A multipart body is required.");
            byte[] delimiter = ("--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new LinkedHashMap<>();
            int pos = indexOf(raw, delimiter, 0);
            // Each part: delimiter, CRLF, headers, blank line, data, CRLF; the last delimiter ends in "--".
            while (pos >= 0 && pos + delimiter.length + 1 < raw.length && raw[pos + delimiter.length] != '-') {
                int start = pos + delimiter.length + 2;
                int dataStart = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 4;
                int next = dataStart < 4 ? -1 : indexOf(raw, delimiter, dataStart);
                if (next < 0) throw ApiError.badRequest("The multipart body is malformed.");
                String headers = new String(raw, start, dataStart - 4 - start, StandardCharsets.UTF_8);
                Part part = new Part(attribute(headers, "[;\\s]name"), attribute(headers, "filename"),
                    Arrays.copyOfRange(raw, dataStart, next - 2));
                parts.put(part.name, part);
                pos = next;
            }
            return parts;
        }

        private static String attribute(String headers, String name) {
            Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** The account named by the session token in "Authorization: Bearer <token>". */
        Store.Account me() {
            String auth = header("Authorization");
            if (auth == null || auth.isBlank()) {
                throw new ApiError(401, "INVALID_AUTHORIZATION_TOKEN", "Unauthorized",
                    "An authorization token is required.");
            }
            String token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
            Store.Account account = store.accountForToken(token);
            if (account == null) {
                throw new ApiError(401, "INVALID_AUTHORIZATION_TOKEN", "Unauthorized",
                    "Your session has expired. Please sign in again.");
            }
            return account;
        }
    }

    /** One part of a multipart body: a form field, or a file when it has a file name. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static Map<String, String> decodeForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Routes "METHOD a/b/{x}" patterns; the route with the most literal segments wins. */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        void add(String method, String pattern, Handler h) {
            routes.add(new Object[] {method, split(pattern), h});
        }

        static String[] split(String path) {
            String trimmed = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
            return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
        }

        /** Returns the handler and fills r.params, or null when no route matches. */
        Handler find(Req r) {
            String[] segs = split(r.path);
            Handler best = null;
            int bestScore = -1;
            Map<String, String> bestParams = null;
            for (Object[] route : routes) {
                if (!route[0].equals(r.method)) continue;
                String[] pat = (String[]) route[1];
                if (pat.length != segs.length) continue;
                Map<String, String> params = new HashMap<>();
                int score = 0;
                boolean ok = true;
                for (int i = 0; i < pat.length && ok; i++) {
                    if (pat[i].startsWith("{")) {
                        params.put(pat[i].substring(1, pat[i].length() - 1),
                            URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
                    } else if (pat[i].equals(segs[i])) {
                        score++;
                    } else {
                        ok = false;
                    }
                }
                if (ok && score > bestScore) {
                    best = (Handler) route[2];
                    bestScore = score;
                    bestParams = params;
                }
            }
            if (best != null) r.params.putAll(bestParams);
            return best;
        }
    }
}
