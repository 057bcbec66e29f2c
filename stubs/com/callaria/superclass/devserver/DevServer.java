// Stand-in for the app's servers: one small HTTP server on loopback. Each area registers the
// endpoints of its Retrofit services (register(method, path, handler)); every answer is computed
// by its handler from the request and in-memory state, in the envelope {code, msg, data} that
// network.retrofit.Result / BaseObserver read. start() points the app at it (NetworkConfig's
// base-URL property).
package com.callaria.superclass.devserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class DevServer {
    public static final String BASE_URL_PROPERTY = "superclass.baseUrl";

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request);
    }

    /** One request: method, path, headers and its parameters (query, form fields, JSON body). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }
    }

    /** One answer: code 0 with data, or a failure code with its message (and data). */
    public static final class Reply {
        final int code;
        final String msg;
        final Object data;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(0, "success", data);
        }

        public static Reply fail(int code, String msg, Object data) {
            return new Reply(code, msg, data);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static HttpServer server;

    private DevServer() {
    }

    public static void register(String method, String path, Handler handler) {
        HANDLERS.put(method + " " + path, handler);
    }

    /** Starts the server once (with every area's endpoints) and points the app at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            AccountEndpoints.install();
            MaterialEndpoints.install();
            TracingEndpoints.install();
            DiscoveryEndpoints.install();
            HybridEndpoints.install();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", DevServer::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        String baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k, v.isEmpty() ? "" : v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                request.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(body, request.params);
        }
        Handler handler = HANDLERS.get(request.method + " " + request.path);
        int status = 200;
        Reply reply;
        if (handler == null) {
            status = 404;
            reply = Reply.fail(404, "no such endpoint: " + request.method + " " + request.path, null);
        } else {
            try {
                reply = handler.handle(request);
            } catch (RuntimeException e) {
                status = 500;
                reply = Reply.fail(500, "server error: " + e, null);
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", reply.code);
        envelope.put("msg", reply.msg);
        envelope.put("data", reply.data);
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
