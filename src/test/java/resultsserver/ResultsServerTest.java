package resultsserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;

public class ResultsServerTest {

    static final LocalDate FIRST = LocalDate.of(2026, 1, 1);

    /**
     * 53 lunch draws: 1 and 2 come up together in draws 0, 10 and 20, and in draw 50 with 2 as the
     * bonus; draw 0 lies outside the 50-draw pair window. One tea draw on draw 20's day holds both.
     */
    static ResultsData data() {
        StringBuilder json = new StringBuilder("{\"helpTopics\": [], \"interstitialConfigs\": [], \"draws\": [");
        for (int i = 0; i < 53; i++) {
            int[] balls = new int[7];
            for (int k = 0; k < 6; k++) balls[k] = 10 + k + (i % 6) * 5;
            balls[6] = 45 + i % 4;
            if (i == 0 || i == 10 || i == 20) { balls[0] = 1; balls[1] = 2; }
            if (i == 50) { balls[0] = 1; balls[6] = 2; }
            json.append(i == 0 ? "" : ",").append(draw(FIRST.plusDays(i), "lunch", balls));
            if (i == 20) json.append(",").append(draw(FIRST.plusDays(i), "tea", new int[]{1, 2, 3, 4, 5, 6, 7}));
        }
        return new ResultsData(new StringReader(json.append("]}").toString()));
    }

    static String draw(LocalDate date, String game, int[] balls) {
        StringBuilder row = new StringBuilder("[\"" + date + "\", \"" + game + "\"");
        for (int ball : balls) row.append(", ").append(ball);
        return row.append("]").toString();
    }

    @Test
    public void skipsAndHitsCountTheBonusAndTheWindow() {
        ResultsData data = data();
        assertEquals(List.of(2, 29, 9, 9, 0), data.skipHistory("lunch", 2, true));
        assertEquals(List.of(32, 9, 9, 0), data.skipHistory("lunch", 2, false));
        assertEquals(Integer.valueOf(3), data.hits("lunch", 2, ResultsData.PAIR_WINDOW, true).get(List.of(1, 2)));
        assertEquals(Integer.valueOf(2), data.hits("lunch", 2, ResultsData.PAIR_WINDOW, false).get(List.of(1, 2)));
        int[] skips = data.winningSkips("lunch", 50);
        assertEquals(29, skips[0]);
        assertEquals(29, skips[6]);
    }

    @Test
    public void fullSyncRoutesEachBlockByGameName() {
        JsonArray sync = data().fullSync();
        assertEquals(4, sync.size());
        JsonObject lunch = sync.get(0).getAsJsonObject();
        assertEquals("lunch", lunch.get("gameName").getAsString());
        assertEquals(53, lunch.getAsJsonArray("winningNumbers").size());
        assertEquals(53, lunch.getAsJsonArray("winningSkips").size());
        assertEquals(49, lunch.getAsJsonArray("multipleSkips").size());
        JsonObject triples = JsonParser.parseString(lunch.get("TripleHits").getAsString()).getAsJsonObject();
        assertTrue(triples.getAsJsonArray("tripleHitDetails").size() > 0);
        assertEquals("teaexcludebonus", sync.get(3).getAsJsonObject().get("gameName").getAsString());
        assertTrue(!sync.get(3).getAsJsonObject().has("winningNumbers"));
    }

    @Test
    public void searchesAndRegistrationOverHttp() throws Exception {
        ResultsServer server = ResultsServer.start(0, data());
        try {
            long day20 = FIRST.plusDays(20).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            JsonArray history = post(server, "/api/UK49SearchHistory", "{\"searchDate\": " + day20 + ", \"gameName\": \"Teatime\"}", 200).getAsJsonArray();
            assertEquals(1, history.size());
            assertEquals("Teatime", history.get(0).getAsJsonObject().get("gameName").getAsString());
            assertEquals("21 Jan 2026", history.get(0).getAsJsonObject().get("gameDate").getAsString());

            JsonArray hits = post(server, "/api/UK49SearchHits",
                    "{\"ball1\": 1, \"ball2\": 2, \"ball3\": 0, \"ball4\": 0, \"ball5\": 0, \"ball6\": 0, \"searchsize\": 2}", 200).getAsJsonArray();
            assertEquals(5, hits.size());
            assertEquals("20 Feb 2026", hits.get(0).getAsJsonObject().get("gameDate").getAsString());

            String answer = post(server, "/api/UK49AppIDversion2", "{\"appId\": \"install-1\", \"registrationToken\": \"token-1\", \"appVersion\": 4.35}", 200).toString();
            assertTrue(answer.contains("success"));
            assertEquals("token-1", server.registrations().get("install-1").get("registrationToken").getAsString());
            post(server, "/api/UK49AppIDversion2", "{\"appId\": \"install-2\"}", 400);
            assertEquals(1, server.registrations().size());
        } finally {
            server.stop();
        }
    }

    static com.google.gson.JsonElement post(ResultsServer server, String path, String body, int status) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(status, connection.getResponseCode());
        try (InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }
}
