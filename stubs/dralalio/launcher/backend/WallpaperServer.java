package dralalio.launcher.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the wallpaper host, which cannot be had here: a small HTTP server on 127.0.0.1 (an
 * ephemeral port). GET /PATH answers a 16x16 PNG filled with a colour computed from the path, so
 * each wallpaper has its own image; GET /collection lists the collection it was given as a JSON
 * array of {"path", "name"}; requested() lists the paths asked for. Tests start it and point the
 * app at url() through the system property wallpaper.base.url.
 */
public final class WallpaperServer {
    private final HttpServer server;
    private final List<String> requested = new ArrayList<>();
    private final String[] collection;

    /** The collection: paths, each followed by its wallpaper's name. */
    public WallpaperServer(String... collection) throws IOException {
        this.collection = collection;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::image);
        server.createContext("/collection", this::list);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> requested() {
        return new ArrayList<>(requested);
    }

    private void list(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i + 1 < collection.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"path\":\"").append(collection[i])
                    .append("\",\"name\":\"").append(collection[i + 1]).append("\"}");
        }
        byte[] body = json.append("]").toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            requested.add(path);
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, path.hashCode() & 0xffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
