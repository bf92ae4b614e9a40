package dralalio.launcher.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/**
 * Stand-in for the search-suggestion host, which cannot be had here: a small HTTP server on
 * 127.0.0.1 (an ephemeral port). GET /suggest?q= answers a JSON array computed from the query:
 * the query, then the query followed by " app", " news" and " weather". Tests start it and point
 * the app at url() through the system property suggest.base.url.
 */
public final class SuggestServer {
    private final HttpServer server;
    public int requests;

    public SuggestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/suggest", this::suggest);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void suggest(HttpExchange exchange) throws IOException {
        requests++;
        String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring(2), StandardCharsets.UTF_8.name());
        JSONArray answer = new JSONArray();
        answer.put(query);
        for (String word : new String[] {" app", " news", " weather"}) {
            answer.put(query + word);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
