// Stand-in for the broker service (the REST API of api/RestClient.java, the photo upload and image
// hosts, the Weibo API and the listing site the house import reads), which cannot be had: one
// HTTP server on the loopback address that tells them apart by path, with its data in memory.
package com.cyratra.miju.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: starts on a port of 127.0.0.1 (0 takes a free one), holds the route table and turns
 * each request into a {@link Req} for its handler. Handlers answer a JSON element, a String (HTML
 * or text), image bytes or a {@link Reply}; a {@link Fail} becomes the error envelope
 * (ret/err/msg) the app's BaseResult reads. Requests are served one at a time against the store.
 */
public class BrokerServer {

    /** Answers one request. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: the envelope gets this ret (1 unless given), err and msg. */
    static final class Fail extends RuntimeException {
        final int ret;
        final int err;

        Fail(int err, String msg) {
            this(1, err, msg);
        }

        Fail(int ret, int err, String msg) {
            super(msg);
            this.ret = ret;
            this.err = err;
        }
    }

    /** A reply with its own status, content type and headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }

        /** The path variables when the path fits the pattern, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Starts the server on the port of 127.0.0.1; 0 takes a free port (see {@link #port()}). */
    public BrokerServer(int port) throws IOException {
        new BrokerApi(this).register();
        new OuterSites(this).register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        log("listening on http://127.0.0.1:" + port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's setting miju.server takes. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The store, for tests that read or add data (verify codes, client users and their doings). */
    public Store store() {
        return store;
    }

    /** Runs the server alone on the port given as argument (default 8080) until it is killed. */
    public static void main(String[] args) throws IOException {
        new BrokerServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static void log(String msg) {
        System.out.println("[broker-server] " + msg);
    }

    void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            String raw = ex.getRequestURI().getRawPath();
            String[] path = raw.substring(1).split("/", -1);
            for (int i = 0; i < path.length; i++) {
                path[i] = decode(path[i]);
            }
            Route route = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                if ((vars = r.match(ex.getRequestMethod(), path)) != null) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                out = new Reply(404, "text/plain; charset=UTF-8", ("no route for " + ex.getRequestMethod() + " " + raw).getBytes(StandardCharsets.UTF_8));
            } else {
                Req req = new Req(ex, vars, read(ex.getRequestBody()), store);
                synchronized (store) {
                    try {
                        out = route.handler.handle(req);
                    } catch (Fail f) {
                        out = Js.envelope(f.ret, f.err, f.getMessage(), null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = Js.envelope(2, 4, String.valueOf(e), null);
        }
        send(ex, out);
    }

    private static void send(HttpExchange ex, Object out) throws IOException {
        Reply reply;
        if (out instanceof Reply) {
            reply = (Reply) out;
        } else if (out instanceof byte[]) {
            reply = new Reply(200, "image/jpeg", (byte[]) out);
        } else if (out instanceof String) {
            reply = new Reply(200, "text/html; charset=UTF-8", ((String) out).getBytes(StandardCharsets.UTF_8));
        } else {
            reply = new Reply(200, "application/json; charset=UTF-8", Js.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream os = ex.getResponseBody();
        os.write(reply.body);
        os.close();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    /**
     * One request: its path variables, query and form fields (url-encoded or multipart) and the
     * files of a multipart body.
     */
    static final class Req {
        final HttpExchange ex;
        final Map<String, String> vars;
        final Map<String, List<String>> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        private final Store store;

        Req(HttpExchange ex, Map<String, String> vars, byte[] body, Store store) {
            this.ex = ex;
            this.vars = vars;
            this.store = store;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String text) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) {
                    continue;
                }
                String key = decodeForm(eq < 0 ? pair : pair.substring(0, eq));
                form.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decodeForm(pair.substring(eq + 1)));
            }
        }

        private static String decodeForm(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** Splits a multipart body on its boundary; parts with a filename are files. */
        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            int at = text.indexOf(delimiter);
            while (at >= 0) {
                int headStart = at + delimiter.length() + 2;
                int headEnd = text.indexOf("\r\n\r\n", headStart);
                int next = text.indexOf("\r\n" + delimiter, headEnd + 4);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = text.substring(headStart, headEnd);
                String name = attribute(head, "name");
                byte[] content = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                if (name != null && attribute(head, "filename") != null) {
                    files.put(name, content);
                } else if (name != null) {
                    form.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                }
                at = next + 2;
            }
        }

        private static String attribute(String head, String name) {
            int i = head.indexOf(" " + name + "=\"");
            if (i < 0) {
                i = head.indexOf(";" + name + "=\"");
            }
            return i < 0 ? null : head.substring(i + name.length() + 3, head.indexOf('"', i + name.length() + 3));
        }

        /** A path variable, else the first form or query value; "null" and "" count as absent. */
        String s(String key) {
            String v = vars.get(key);
            if (v == null && form.containsKey(key)) {
                v = form.get(key).get(0);
            }
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String s(String key, String dflt) {
            String v = s(key);
            return v == null ? dflt : v;
        }

        long l(String key) {
            String v = s(key);
            return v == null ? 0 : (long) Double.parseDouble(v);
        }

        int i(String key) {
            return (int) l(key);
        }

        double d(String key) {
            String v = s(key);
            return v == null ? 0 : Double.parseDouble(v);
        }

        boolean b(String key) {
            return "true".equalsIgnoreCase(s(key)) || "1".equals(s(key));
        }

        boolean has(String key) {
            return s(key) != null;
        }

        /** The ids of a comma (or 、) separated list field. */
        List<Long> ids(String key) {
            List<Long> ids = new ArrayList<>();
            for (String part : s(key, "").split("[,、\\s]+")) {
                if (!part.isEmpty()) {
                    ids.add(Long.parseLong(part));
                }
            }
            return ids;
        }

        /** The logged-in broker the token (path or form) names. */
        Store.Person broker() {
            return store.broker(s("token"));
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** This server's address as the caller reached it, for absolute links in pages. */
        String origin() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1" : host);
        }
    }

    /** Throws the business error (err 1) with the message when the condition holds. */
    static void failIf(boolean condition, String msg) {
        if (condition) {
            throw new Fail(1, msg);
        }
    }

    /** The success envelope around data. */
    static JsonObject ok(Object data) {
        return Js.envelope(0, 0, "", data);
    }
}
