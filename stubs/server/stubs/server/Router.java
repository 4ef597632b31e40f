package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routing, request parsing and the answer envelope of the replacement server. Areas add their calls with
 * {@link #get}/{@link #post}/{@link #put}/{@link #delete}; "{Name}" in a path is a path parameter.
 */
public final class Router implements HttpHandler {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One call of the app. */
    public interface Handler {
        Reply handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean needsLogin;
        final boolean welvitecApi;
        final Handler handler;

        Route(String method, String path, boolean needsLogin, boolean welvitecApi, Handler handler) {
            this.method = method;
            this.needsLogin = needsLogin;
            this.welvitecApi = welvitecApi;
            this.handler = handler;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;

    Router(State state) {
        this.state = state;
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, false, true, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, false, true, handler));
    }

    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, false, true, handler));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, false, true, handler));
    }

    /** A call that needs a logged-in user (a valid session cookie): without one it is answered 401. */
    public void withLogin(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, true, handler));
    }

    /** A call of a third-party API (e.g. Google geocoding) served here too: no wlid/DeviceId/envelope rules. */
    public void thirdParty(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, false, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            reply = Reply.fail(500, 500, "Something went wrong, please try again.", e.toString());
        }
        byte[] body = reply.body == null ? new byte[0] : (reply.contentType.startsWith("text/") ? reply.body.getAsString()
                : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getRawPath();
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathFound = true;
            if (!route.method.equals(method)) {
                continue;
            }
            Map<String, String> pathParams = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                pathParams.put(route.names.get(i).toLowerCase(Locale.ROOT), decode(m.group(i + 1)));
            }
            Request request = new Request(exchange, pathParams, readBody(exchange), state);
            if (route.welvitecApi) {
                checkFrame(request, route);
            }
            return route.handler.handle(request);
        }
        return pathFound
                ? Reply.fail(405, 405, "", "Method " + method + " not allowed on " + path)
                : Reply.fail(404, 404, "", "No such call: " + method + " " + path);
    }

    /** The rules every Welvitec call shares: a known white label, and a session cookie that is alive. */
    private void checkFrame(Request request, Route route) {
        if (request.wlid() == null || state.whiteLabel(request.wlid()) == null) {
            throw Reply.failure(Reply.fail(400, 400, "This app is not available.", "Unknown or missing wlid"));
        }
        String token = request.sessionToken();
        if (token != null && state.userIdForSession(token) == null) {
            throw Reply.failure(Reply.fail(401, 401, "Please log in again.", "Unknown or expired session"));
        }
        if (route.needsLogin && token == null) {
            throw Reply.failure(Reply.fail(401, 401, "Please log in.", "This call needs a logged-in user"));
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** An incoming call: query parameters (case-insensitive names), headers, JSON body and the caller. */
    public static final class Request {
        private final HttpExchange exchange;
        private final Map<String, String> pathParams;
        private final Map<String, String> query = new LinkedHashMap<>();
        private final String body;
        private final State state;

        Request(HttpExchange exchange, Map<String, String> pathParams, String body, State state) {
            this.exchange = exchange;
            this.pathParams = pathParams;
            this.body = body;
            this.state = state;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String name = decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase(Locale.ROOT);
                    String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.putIfAbsent(name, value); // DeviceId may come twice (explicit + interceptor)
                }
            }
        }

        public String path(String name) {
            return pathParams.get(name.toLowerCase(Locale.ROOT));
        }

        public int pathInt(String name) {
            try {
                return Integer.parseInt(path(name));
            } catch (NumberFormatException e) {
                throw Reply.failure(Reply.fail(400, 400, "", "Bad path parameter " + name));
            }
        }

        public String query(String name) {
            return query.get(name.toLowerCase(Locale.ROOT));
        }

        public Double queryDouble(String name) {
            String v = query(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw Reply.failure(Reply.fail(400, 400, "", "Bad number in " + name));
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonObject json() {
            if (body == null || body.isBlank()) {
                throw Reply.failure(Reply.fail(400, 400, "", "A JSON body is required"));
            }
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw Reply.failure(Reply.fail(400, 400, "", "Body is not a JSON object"));
            }
        }

        public Integer wlid() {
            String v = query("wlid");
            try {
                return v == null ? null : Integer.valueOf(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** This server's address as the caller reached it ("http://host:port"). */
        public String baseUrl() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }

        public String deviceId() {
            return query("DeviceId");
        }

        /** The language: the "language" query parameter, else the Welvitec-Language header, else English. */
        public String language() {
            String q = query("language");
            if (q != null && !q.isEmpty()) return q;
            String h = header("Welvitec-Language");
            return h == null || h.isEmpty() ? "en" : h;
        }

        /** The value of the session cookie (.ASPXAUTH) the app replays, or null when it sends none. */
        public String sessionToken() {
            String cookie = header("Cookie");
            if (cookie == null) return null;
            for (String part : cookie.split(";")) {
                String p = part.trim();
                int eq = p.indexOf('=');
                if (eq > 0 && p.substring(0, eq).equalsIgnoreCase(State.SESSION_COOKIE) && eq + 1 < p.length()) {
                    return p.substring(eq + 1);
                }
            }
            return null;
        }

        /** The logged-in user's id, or null. */
        public Integer userId() {
            String token = sessionToken();
            return token == null ? null : state.userIdForSession(token);
        }

        /** Whose anonymous/own data this is: the user when logged in, else the device. */
        public String owner() {
            Integer user = userId();
            if (user != null) return "user:" + user;
            String device = deviceId();
            if (device == null || device.isEmpty()) {
                throw Reply.failure(Reply.fail(400, 400, "", "DeviceId is required"));
            }
            return "device:" + device;
        }
    }

    /** An answer: HTTP status, JSON body, extra headers. */
    public static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        String contentType = "application/json; charset=utf-8";

        private Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        /** Success envelope with Data. */
        public static Reply ok(Object data) {
            JsonObject envelope = envelope(true, 0, null, null);
            envelope.add("Data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return new Reply(200, envelope);
        }

        /** Failure envelope: UserMessage is what the app shows. */
        public static Reply fail(int httpStatus, int code, String userMessage, String developerMessage) {
            JsonObject envelope = envelope(false, code, userMessage, developerMessage);
            envelope.add("Data", JsonNull.INSTANCE);
            return new Reply(httpStatus, envelope);
        }

        /** A body without the envelope (third-party APIs, the raw menu download). */
        public static Reply raw(JsonElement body) {
            return new Reply(200, body);
        }

        /** An HTML page (the app's web views). */
        public static Reply html(String page) {
            Reply reply = new Reply(200, new JsonPrimitive(page));
            reply.contentType = "text/html; charset=utf-8";
            return reply;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        private static JsonObject envelope(boolean success, int code, String userMessage, String developerMessage) {
            JsonObject o = new JsonObject();
            o.addProperty("Success", success);
            o.addProperty("UserMessage", userMessage);
            o.addProperty("DeveloperMessage", developerMessage);
            o.add("StackTrace", JsonNull.INSTANCE);
            o.add("ReloadRestaurant", JsonNull.INSTANCE);
            o.addProperty("Code", code);
            return o;
        }

        public static Failure failure(Reply reply) {
            return new Failure(reply);
        }

        /** Thrown by handlers to answer with a failure at once. */
        public static final class Failure extends RuntimeException {
            final Reply reply;

            Failure(Reply reply) {
                super(null, null, false, false);
                this.reply = reply;
            }
        }
    }
}
