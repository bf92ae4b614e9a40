package dralalio.launcher.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the weather host, which cannot be had here: a small HTTP server on 127.0.0.1 (an
 * ephemeral port). GET /hourly?lat=&lon= answers 24 hours from the current hour, computed from
 * the place asked for: {"hourly": [{"time", "temperature", "apparentTemperature"}]}, the
 * temperature 30 less half the latitude's distance from the equator, one degree warmer each hour,
 * the felt one 2 below it. Tests start it and point the app at url() through the system property
 * weather.base.url.
 */
public final class WeatherServer {
    private final HttpServer server;

    public WeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hourly", this::hourly);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void hourly(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts[1]);
        }
        double latitude = Double.parseDouble(query.get("lat"));
        long hour = System.currentTimeMillis() / 3_600_000L * 3600L;
        JSONArray hours = new JSONArray();
        try {
            for (int i = 0; i < 24; i++) {
                double temperature = 30 - Math.abs(latitude) / 2 + i;
                hours.put(new JSONObject().put("time", hour + i * 3600L).put("temperature", temperature).put("apparentTemperature", temperature - 2));
            }
            byte[] body = new JSONObject().put("hourly", hours).toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
