/*
 * Stand-in server for this app's backends (app.shop.example, api.example, app.example,
 * app.mall.example), the Haodanku goods API and the PDD open API, none of which can be reached
 * here. The test JVM maps their host names to 127.0.0.1 (jdk.net.hosts.file; -Dstandin.ip picks
 * another loopback address); this server answers on ports 80 and 443 (a certificate made at build
 * time) over the data files in data/.
 * Each group of endpoints lives in its own *Api class that registers its routes here.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    /** One endpoint: gets the request, returns the reply body (an object Gson writes, or a String). */
    public interface Route {
        Object handle(Request request);
    }

    public static final Gson GSON = new Gson();
    private static final Map<String, Route> routes = new HashMap<>();
    private static boolean started;

    /** Starts the server once per JVM; a second call (or a port held by an earlier copy) is a no-op. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        CoreApi.register();
        HomeApi.register();
        SchoolApi.register();
        MaterialApi.register();
        AccountApi.register();
        DetailApi.register();
        GoodsListApi.register();
        ChannelApi.register();
        SearchApi.register();
        String ip = System.getProperty("standin.ip", "127.0.0.1");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
            http.createContext("/", StandInServer::serve);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StandInServer::serve);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        } catch (BindException e) {
            // an earlier copy of this class (another class loader of the same JVM) already serves
        }
        started = true;
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Adds a route: "Controller/action" for app.php?c=..&a=.. and app.php/Controller/action.html. */
    public static void route(String key, Route route) {
        routes.put(key, route);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.key);
            // a route "prefix/*" takes the paths under prefix (a value in the path, as a uid)
            for (String k = request.key; route == null && k.lastIndexOf('/') > 0; ) {
                k = k.substring(0, k.lastIndexOf('/'));
                route = routes.get(k + "/*");
            }
            if (route == null) {
                status = 404;
                out = ("no route " + request.key).getBytes(StandardCharsets.UTF_8);
            } else {
                Object reply = route.handle(request);
                String text = reply instanceof String ? (String) reply : GSON.toJson(reply);
                out = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        boolean html = out.length > 0 && out[0] == '<';
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** {"code":0,"msg":"","data":data} */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", "");
        reply.put("data", data);
        return reply;
    }

    /** {"code":code,"msg":msg} */
    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    /** The items of one page (1-based) of the given size; empty past the end. */
    public static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? new ArrayList<T>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** A data file of data/, parsed. */
    public static JsonObject data(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream("data/" + name)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of a data file's element, so a route can change it without touching the file's copy. */
    public static JsonElement copy(JsonElement element) {
        return element.deepCopy();
    }

    /** One request: its host, route key and parameters (query string, form body, path pairs). */
    public static class Request {
        public final String host;
        public final String path;
        public final String key;
        public final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            String h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceAll(":\\d+$", "");
            path = exchange.getRequestURI().getRawPath();
            parse(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            InputStream in = exchange.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
            key = keyOf();
        }

        private String keyOf() {
            if (params.containsKey("c") && params.containsKey("a")) {
                return params.get("c") + "/" + params.get("a");
            }
            if (host.equals("gw-api.pinduoduo.com")) {
                return "pdd/" + param("type");
            }
            String p = path.replaceFirst("^/app\\.php", "").replaceFirst("\\.html$", "").replaceFirst("^/", "");
            if (host.equals("v2.api.haodanku.com")) {
                // path-style parameters: /name/apikey/KEY/key/value/...
                String[] parts = p.split("/");
                for (int i = 1; i + 1 < parts.length; i += 2) {
                    params.put(parts[i], parts[i + 1]);
                }
                return parts[0];
            }
            return p;
        }

        private void parse(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
