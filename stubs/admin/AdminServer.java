package admin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's admin and site servers (not to be had here): a small JDK HTTP server on
 * this machine answering from the data files in stubs/data.
 * Run: java -cp target/classes admin.AdminServer [port]
 */
public final class AdminServer {

    public final HttpServer server;
    public final Path data;

    public AdminServer(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/api/config", (query, body) -> read("config.json"));
        route("/api/live", (query, body) -> read("live.json"));
        SearchRoutes.register(this);
        SettingRoutes.register(this);
        UserRoutes.register(this);
        SiteRoutes.register(this);
        server.createContext("/uploads/", exchange -> {
            Path file = data.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] bytes = file.startsWith(data) && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    public interface Route {
        String answer(Map<String, String> query, Map<String, String> form) throws IOException;
    }

    public void route(String path, Route route) {
        server.createContext(path, exchange -> handle(exchange, route));
    }

    private void handle(HttpExchange exchange, Route route) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        int code = 200;
        try {
            answer = route.answer(params(exchange.getRequestURI().getRawQuery()), params(body));
        } catch (IOException e) {
            code = 404;
            answer = String.valueOf(e.getMessage());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    public static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        AdminServer server = new AdminServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get("stubs/data"));
        System.out.println("admin stub at " + server.url());
    }
}
