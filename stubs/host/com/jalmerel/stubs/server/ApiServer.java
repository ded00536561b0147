/*
 * STAND-IN for the app's backend (not the real one): a small HTTP server on 127.0.0.1:18080 (the
 * app's setting jalmerel_api_host) that serves the endpoints of JalmeRelAPI from data kept in
 * memory (see Backend for the rules and the choices made). JDK com.sun.net.httpserver + Gson only.
 * The devices that exist come from devices.json beside this class (on the class path).
 *
 * Use: ApiServer.start() (idempotent), ApiServer.reset() (drops all data, reloads devices.json),
 * ApiServer.stop(); ApiServer.lastValidationLink(email) gives the validation link last printed
 * for an account, to open it over HTTP as the user would. Runs on its own through main().
 * Auth: "Authorization: Basic base64(<token>:)"; a missing or unknown token answers 401 with
 * WWW-Authenticate. Error replies carry a small JSON body (only their status matters to the app).
 */
package com.jalmerel.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ApiServer {
    public static final int PORT = 18080;
    private static HttpServer server;
    private static Backend backend;

    private ApiServer() {
    }

    /** Starts the server once (later calls while it runs do nothing). */
    public static synchronized void start() {
        if (server != null) return;
        if (backend == null) backend = new Backend();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.createContext("/", ApiServer::serve);
            s.start();
            server = s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot listen on 127.0.0.1:" + PORT, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Drops every account, parking, rental, access and media; reloads devices.json. */
    public static synchronized void reset() {
        backend = new Backend();
    }

    /** The validation link last printed for this email on register, or null. */
    public static synchronized String lastValidationLink(String email) {
        return backend == null ? null : backend.links.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public static void main(String[] args) {
        start();
        System.out.println("[stand-in server] listening on " + Backend.BASE);
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Backend.Req r = new Backend.Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/"))
                if (!s.isEmpty()) r.seg.add(decode(s));
            r.query = query(ex.getRequestURI().getRawQuery());
            r.token = token(ex.getRequestHeaders().getFirst("Authorization"));
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = ex.getRequestBody().readAllBytes();
            Object reply;
            synchronized (ApiServer.class) {
                reply = backend.handle(r);
            }
            if (reply == null) {
                status = 204;
                out = null;
            } else if (reply instanceof Backend.Raw) {
                type = ((Backend.Raw) reply).type;
                out = ((Backend.Raw) reply).bytes;
            } else {
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Backend.HttpError e) {
            status = e.status;
            out = ("{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = "{\"status\":500}".getBytes(StandardCharsets.UTF_8);
        }
        if (status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"jalmerel\"");
        if (out != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    /** The token of "Basic base64(token:)", or null. */
    private static String token(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        try {
            String s = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = s.indexOf(':');
            return colon >= 0 ? s.substring(0, colon) : s;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
