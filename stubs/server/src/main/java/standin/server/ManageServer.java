// The stand-in for the estate management server (the manage_app/... endpoints the app calls),
// written for this project. It listens on 127.0.0.1 only and keeps its data in memory (Store).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * HTTP front of the stand-in: routes POST/GET {@code /manage_app/<name>} to the endpoint
 * registered under that name, answers an unknown name with HTTP 404, and writes every answer as
 * the envelope {@code {"code":..,"message":..,"data":..,"total":..}} that the app's JsonMsg reads.
 * <p>
 * Endpoint groups register themselves in the constructor (one line per group); an endpoint that
 * needs a session gets 403 before it runs when {@code app_head} names no live session.
 */
public class ManageServer {

    public static final String PREFIX = "/manage_app/";
    /** Where uploaded files are served back (GET /files/NAME). */
    public static final String FILES = "/files/";
    static final String SESSION_EXPIRED = "登录已失效，请重新登录";

    /** One endpoint: computes its reply from the request and the store. */
    public interface Endpoint {
        Reply handle(Request req) throws Exception;
    }

    private static final class Route {
        final boolean needsSession;
        final Endpoint endpoint;

        Route(boolean needsSession, Endpoint endpoint) {
            this.needsSession = needsSession;
            this.endpoint = endpoint;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;
    private HttpServer http;

    ManageServer(Store store) {
        this.store = store;
        AccountEndpoints.install(this);
        HomeEndpoints.install(this);
        DoorEndpoints.install(this);
        VisitorEndpoints.install(this);
        AdminEndpoints.install(this);
        KeyEndpoints.install(this);
        ParkingEndpoints.install(this);
        ContentEndpoints.install(this);
        SettingEndpoints.install(this);
        VideoEndpoints.install(this);
    }

    /** Starts a server with freshly seeded data on 127.0.0.1:port (0 = any free port). */
    public static ManageServer start(int port) {
        ManageServer server = new ManageServer(Store.seeded());
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.http.createContext("/", server::serve);
        server.http.setExecutor(null);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's host setting is pointed at, e.g. http://127.0.0.1:8080/ . */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Registers an endpoint under /manage_app/name; needsSession: 403 without a live app_head. */
    public void register(String name, boolean needsSession, Endpoint endpoint) {
        routes.put(name, new Route(needsSession, endpoint));
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        ManageServer server = start(port);
        System.out.println("listening on http://127.0.0.1:" + server.port());
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith(FILES) && "GET".equals(ex.getRequestMethod())) {
                byte[] file = store.file(path.substring(FILES.length()));
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                if (file != null) {
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(file);
                    }
                }
                return;
            }
            Route route = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
            if (route == null || !("POST".equals(method) || "GET".equals(method))) {
                send(ex, 404, "text/plain; charset=UTF-8", "no such endpoint: " + method + " " + path);
                return;
            }
            Request req = new Request(this, ex, readAll(ex.getRequestBody()));
            Reply reply;
            synchronized (store) {
                if (route.needsSession && req.user() == null) {
                    reply = Reply.expired();
                } else {
                    try {
                        reply = route.endpoint.handle(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        reply = Reply.fail(500, "服务器错误: " + e);
                    }
                }
            }
            if (reply.file != null) {
                send(ex, 200, reply.message, reply.file);
            } else {
                send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply.envelope()));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ------------------------------------------------------------------ request / reply

    /** One call: its parameters (query and form body merged, the body winning) and its session. */
    public static final class Request {
        private final ManageServer server;
        private final String name;
        private final String contentType;
        private final byte[] body;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, Upload> files = new LinkedHashMap<>();
        private final Map<String, Object> user;

        Request(ManageServer server, HttpExchange ex, byte[] body) {
            this.server = server;
            this.name = ex.getRequestURI().getPath().substring(PREFIX.length());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = type == null ? "" : type.toLowerCase();
            this.body = body;
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            } else if (contentType.startsWith("multipart/form-data")) {
                parseMultipart();
            }
            this.user = server.store.sessionUser(params.get("app_head"));
        }

        /**
         * Multipart bodies (improveuserinfo, addHouse_User_all, updateuserhead_image, upload):
         * text parts go into params, file parts (those with a filename) into files().
         */
        private void parseMultipart() {
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
            // ISO-8859-1 keeps one char per byte, so part bodies are cut out byte for byte.
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), new Upload(file.group(1), bytes));
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        /** The file parts of a multipart body, by part name. */
        public Map<String, Upload> files() {
            return Collections.unmodifiableMap(files);
        }

        public String name() {
            return name;
        }

        /** The parameter's value, or null when it was not sent. */
        public String param(String key) {
            return params.get(key);
        }

        /** The parameter's trimmed value, or "" when it was not sent. */
        public String text(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public Map<String, String> params() {
            return Collections.unmodifiableMap(params);
        }

        public String contentType() {
            return contentType;
        }

        public byte[] body() {
            return body;
        }

        /** The session token sent as app_head ("" when none). */
        public String token() {
            return text("app_head");
        }

        /** The user of the live session named by app_head, or null. */
        public Map<String, Object> user() {
            return user;
        }

        public String userId() {
            return user == null ? null : Store.str(user, "id");
        }

        public Store store() {
            return server.store;
        }

        /** The server's base URL, e.g. http://127.0.0.1:8080/ . */
        public String baseUrl() {
            return server.baseUrl();
        }
    }

    /** A file sent in a multipart body: its file name and bytes. */
    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** The envelope's contents: code 200 = success, 403 = session expired, else failure. */
    public static final class Reply {
        final int code;
        final String message;
        final Object data;
        final int total;
        /** A file answered as it is (not in the envelope); message then holds its content type. */
        final byte[] file;

        private Reply(int code, String message, Object data, int total) {
            this(code, message, data, total, null);
        }

        private Reply(int code, String message, Object data, int total, byte[] file) {
            this.code = code;
            this.message = message;
            this.data = data;
            this.total = total;
            this.file = file;
        }

        /** A download: the bytes with their content type, without the envelope. */
        public static Reply file(String contentType, byte[] bytes) {
            return new Reply(200, contentType, null, 0, bytes);
        }

        public static Reply ok(Object data) {
            return new Reply(200, "成功", data, data instanceof java.util.Collection
                    ? ((java.util.Collection<?>) data).size() : 0);
        }

        public static Reply ok(Object data, int total) {
            return new Reply(200, "成功", data, total);
        }

        public static Reply ok(String message, Object data, int total) {
            return new Reply(200, message, data, total);
        }

        public static Reply fail(String message) {
            return new Reply(500, message, null, 0);
        }

        public static Reply fail(int code, String message) {
            return new Reply(code, message, null, 0);
        }

        /** A web page (text/html) in place of the envelope, for pages the app's web views load. */
        public static Reply page(String html) {
            return file("text/html; charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        public static Reply expired() {
            return new Reply(403, SESSION_EXPIRED, null, 0);
        }

        Map<String, Object> envelope() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("message", message);
            m.put("data", data);
            m.put("total", total);
            return m;
        }
    }
}
