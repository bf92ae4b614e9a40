package dralalio.launcher.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the host an APK download command names, which cannot be had here: a small HTTP
 * server on 127.0.0.1 (an ephemeral port). GET /NAME.apk answers bytes made from the path; other
 * paths answer 404. Tests start it and give url() + NAME as the command's argument.
 */
public final class ApkServer {
    private final HttpServer server;

    public ApkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::apk);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The bytes served for a path. */
    public static byte[] body(String path) {
        return ("APK " + path).getBytes(StandardCharsets.UTF_8);
    }

    private void apk(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = path.endsWith(".apk") ? body(path) : new byte[0];
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
