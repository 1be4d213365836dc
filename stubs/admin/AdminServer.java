package admin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
 */
public final class AdminServer {

    public final HttpServer server;
    public final Path data;

    public AdminServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/api/config", (query, body) -> read("config.json"));
        route("/api/live", (query, body) -> read("live.json"));
        SearchRoutes.register(this);
        SettingRoutes.register(this);
        new UserRoutes().register(this);
        SiteRoutes.register(this);
        server.createContext("/uploads/", exchange -> {
            Path file = data.resolve(exchange.getRequestURI().getPath().substring(1));
            answer(exchange, Files.isRegularFile(file) ? 200 : 404, Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0]);
        });
        server.start();
    }

    public interface Route {
        String answer(Map<String, String> query, Map<String, String> form) throws IOException;
    }

    /** Answers the path's requests; a route's IOException (a missing file) answers 404. */
    public void route(String path, Route route) {
        server.createContext(path, exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                answer(exchange, 200, route.answer(params(exchange.getRequestURI().getRawQuery()), params(form)).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                answer(exchange, 404, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static void answer(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    public static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            map.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return map;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the stub on its own: java admin.AdminServer [port] (from the project folder). */
    public static void main(String[] args) throws IOException {
        System.out.println("admin stub at " + new AdminServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get("stubs/data")).url());
    }
}
