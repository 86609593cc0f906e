// Stand-in for the results server, which cannot be had (see the README's "Stand-ins"): an HTTP
// server on 127.0.0.1 answering the full sync, the two searches and the token registration from
// the made-up draws of ResultsData, in the JSON shapes the app parses.
package resultsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ResultsServer {

    private final HttpServer http;
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();

    private ResultsServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 at port (0: a free one) with the shipped data. */
    public static ResultsServer start(int port) throws IOException {
        ResultsData data = ResultsData.load();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ResultsServer server = new ResultsServer(http);
        server.answer("/api/UK49FullSync", body -> data.fullSync());
        server.answer("/api/UK49SearchHits", body -> {
            List<Integer> picked = new ArrayList<>();
            for (int n = 1; n <= field(body, "searchsize").getAsInt(); n++)
                picked.add(field(body, "ball" + n).getAsInt());
            return data.searchHits(picked);
        });
        server.answer("/api/UK49SearchHistory", body -> data.searchHistory(
                Instant.ofEpochMilli(field(body, "searchDate").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate(),
                field(body, "gameName").getAsString()));
        server.answer("/api/UK49AppIDversion2", server::register);
        http.start();
        return server;
    }

    /** Runs the server on its own: {@code java ... resultsserver.ResultsServer [port]}. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The registrations received, the latest body per installation id. */
    public synchronized Map<String, JsonObject> registrations() {
        return new LinkedHashMap<>(registrations);
    }

    /** Records {"appId", "registrationToken", "appVersion"}; the app counts an answer holding "success" as sent. */
    private synchronized JsonElement register(JsonObject body) {
        JsonObject answer = new JsonObject();
        if (field(body, "registrationToken").getAsString().isEmpty())
            throw new IllegalArgumentException("empty registrationToken");
        registrations.put(field(body, "appId").getAsString(), body);
        answer.addProperty("status", "success");
        return answer;
    }

    private static JsonElement field(JsonObject body, String key) {
        if (!body.has(key)) throw new IllegalArgumentException("missing " + key);
        return body.get(key);
    }

    /**
     * Answers path with the JSON that compute makes from the posted JSON object (empty when
     * nothing is posted): 200, or 400 with {"error": ...} when the body lacks what is needed.
     */
    private void answer(String path, Function<JsonObject, JsonElement> compute) {
        http.createContext(path, exchange -> {
            int status = 200;
            JsonElement answer;
            try {
                JsonElement body = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                answer = compute.apply(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            } catch (RuntimeException e) {
                status = 400;
                JsonObject error = new JsonObject();
                error.addProperty("error", String.valueOf(e.getMessage()));
                answer = error;
            }
            send(exchange, status, answer.toString());
        });
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
