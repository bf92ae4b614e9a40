package dralalio.launcher.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own account backend, which cannot be had here: a small HTTP server on
 * 127.0.0.1 (an ephemeral port) that keeps accounts, sessions, mailed codes and votes in memory and
 * answers in the JSON shapes the app reads. Tests start it and point the app at url() through the
 * system property account.base.url.
 * <ul>
 * <li>POST /verify-email {email}: "mails" a new code to the address (mailedCode reads it), and
 * links the address to the caller's account when signed in.</li>
 * <li>POST /sign-in/email {email, code}: the account of the address, made if there is none; the
 * code is used up; a wrong code is 401 and leaves the mailed code as it was.</li>
 * <li>POST /sign-in/play-purchase {purchaseToken}: the account of the purchase; no token is 400.</li>
 * <li>POST /takeout (signed in): takes a data-export request, answers the account's address.</li>
 * <li>POST /votes (signed in) {votes}: stores the votes; a second vote of an account is 400.</li>
 * </ul>
 * Answers are {"userId", "token"} for sign-ins, and {"error": NAME} with a 4xx status for errors.
 */
public final class AccountServer {
    private final HttpServer server;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> emailAccounts = new HashMap<>();
    private final Map<String, String> purchaseAccounts = new HashMap<>();
    private final Map<String, String> mailedCodes = new HashMap<>();
    private final Map<String, Set<String>> votes = new HashMap<>();
    private final Random random = new Random();

    public AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last mailed to the address, or null. */
    public synchronized String mailedCode(String email) {
        return mailedCodes.get(email);
    }

    public synchronized Set<String> votesOf(String userId) {
        return votes.get(userId);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String user = auth == null ? null : sessions.get(auth.replace("Bearer ", ""));
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/sign-in/email")) {
                String email = body.getString("email");
                if (!body.getString("code").equals(mailedCodes.get(email))) {
                    status = 401;
                    answer.put("error", "INVALID_CODE");
                } else {
                    mailedCodes.remove(email);
                    signIn(answer, emailAccounts, email);
                }
            } else if (path.equals("/sign-in/play-purchase")) {
                String token = body.optString("purchaseToken");
                if (token.isEmpty()) {
                    status = 400;
                    answer.put("error", "NO_PURCHASE");
                } else {
                    signIn(answer, purchaseAccounts, token);
                }
            } else if (path.equals("/verify-email")) {
                String email = body.getString("email");
                mailedCodes.put(email, String.format("%06d", random.nextInt(1000000)));
                if (user != null) {
                    emailAccounts.put(email, user);
                }
            } else if (user == null) {
                status = 401;
                answer.put("error", "NOT_SIGNED_IN");
            } else if (path.equals("/takeout")) {
                String email = "";
                for (Map.Entry<String, String> entry : emailAccounts.entrySet()) {
                    if (entry.getValue().equals(user)) {
                        email = entry.getKey();
                    }
                }
                answer.put("email", email);
            } else if (path.equals("/votes")) {
                if (votes.containsKey(user)) {
                    status = 400;
                    answer.put("error", "USER_ALREADY_VOTED");
                } else {
                    Set<String> cast = new HashSet<>();
                    for (int i = 0; i < body.getJSONArray("votes").length(); i++) {
                        cast.add(body.getJSONArray("votes").getString(i));
                    }
                    votes.put(user, cast);
                }
            } else {
                status = 404;
                answer.put("error", "NOT_FOUND");
            }
        } catch (JSONException e) {
            status = 400;
            answer = new JSONObject(Map.of("error", "BAD_REQUEST"));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers a new session of the account the key names, made if there is none yet. */
    private void signIn(JSONObject answer, Map<String, String> accounts, String key) throws JSONException {
        String userId = accounts.get(key);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            accounts.put(key, userId);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        answer.put("userId", userId).put("token", token);
    }
}
