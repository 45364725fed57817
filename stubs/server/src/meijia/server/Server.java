// Backend stand-in (stubs/server): the app's real backend can't be had, so this small JDK-only
// server answers its paths. This file: the HTTP side (com.sun.net.httpserver on 127.0.0.1 only)
// and the in-process API for tests:
//   Server s = Server.start(0, Paths.get("stubs/server/example-data.json"));
//   s.port(); s.baseUrl(); s.lastSmsCode("13800000000"); s.stop();
package meijia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Turns each request into an Api.Req. It removes an optional /api prefix and a trailing slash,
 * puts query and form-encoded body pairs into r.p, and takes the session id from the Api.COOKIE
 * cookie. Multipart file parts are saved through Store.addFile, and their ids go into r.p under
 * the part name plus "_id". Setting store.base and calling api.handle both happen while holding
 * the store's lock, which lastSmsCode also takes, so requests on the pool threads reach the store
 * one at a time. A reply is either raw bytes or a JSON body of status, message and data, and any
 * exception gives a 500 JSON reply.
 */
public final class Server {
    /** The app's paths sit under this prefix of its base URL; requests without it are served too. */
    public static final String PREFIX = "/api";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;
    private volatile boolean verbose;

    private Server(int port, Path dataFile) throws IOException {
        store = new Store(dataFile);
        api = new Api(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "meijia-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. dataFile may be null for an empty store. */
    public static Server start(int port, Path dataFile) throws IOException {
        return new Server(port, dataFile);
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL to give the app (its paths are relative to this), e.g. http://127.0.0.1:8080/api */
    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    /** The last SMS code the server issued (and printed) for a phone number, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return api.lastSmsCode(phone);
        }
    }

    /** Prints one line per request when on. */
    public Server verbose(boolean on) { verbose = on; return this; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Api.Req r = new Api.Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            String prefix = path.equals(PREFIX) || path.startsWith(PREFIX + "/") ? PREFIX : "";
            r.path = path.substring(prefix.length());
            if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
            form(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null)
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(Api.COOKIE) && !kv[1].isEmpty()) r.sid = kv[1];
                }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            Api.Resp resp;
            synchronized (store) {
                store.base = "http://" + host + prefix;
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    for (Media.Part part : Media.multipart(body, type)) {
                        if (part.filename == null) {
                            r.p.put(part.name, part.text());
                        } else if (part.body.length > 0) {
                            Map<String, Object> f = store.addFile(part.filename, part.body);
                            r.uploaded.add(f);
                            r.p.put(part.name + "_id", Store.S(f.get("id")));
                        }
                    }
                } else if (body.length > 0) {
                    form(new String(body, StandardCharsets.UTF_8), r.p);
                }
                resp = api.handle(r);
            }
            if (verbose) System.out.println("[server] " + r.method + " " + path + " " + r.p + " -> " + resp.status);
            if (resp.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", resp.setCookie);
            if (resp.raw != null) {
                send(ex, resp.http, resp.type, resp.raw);
            } else {
                send(ex, resp.http, "application/json; charset=utf-8", Json.write(Store.m("status", resp.status,
                        "message", resp.message, "data", resp.data)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Json.write(Store.m("status", 500,
                    "message", "server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}
