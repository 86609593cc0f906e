// Stand-in for the results server's data and statistics (the real server cannot be had; see the
// README's "Stand-ins"): the made-up draws in draws.json beside this file, and every answer the app
// reads computed from them.
package resultsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ResultsData {

    /** The windows the app's screens name: "Lunch pairs. Last 50 draws", "Lunch triplets. Last 100 draws". */
    public static final int PAIR_WINDOW = 50;
    public static final int TRIPLE_WINDOW = 100;
    /** How many of the latest draws get a winning-skips row. */
    public static final int WIN_SKIPS_WINDOW = 100;
    /** A pair or triplet is listed once it has come up together at least this often in its window. */
    public static final int MIN_HITS = 2;

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.UK);
    private static final String[] GAMES = {"lunch", "tea"};

    /** One draw: six balls, then the bonus. The server id counts all draws in date order, lunch before tea. */
    public static final class Draw {
        final int serverId;
        final LocalDate date;
        final String game;
        final int[] balls;

        Draw(int serverId, LocalDate date, String game, int[] balls) {
            this.serverId = serverId;
            this.date = date;
            this.game = game;
            this.balls = balls;
        }

        boolean holds(int number, boolean withBonus) {
            for (int i = 0; i < (withBonus ? 7 : 6); i++)
                if (balls[i] == number) return true;
            return false;
        }
    }

    private final List<Draw> draws = new ArrayList<>();
    private final JsonArray helpTopics;
    private final JsonArray interstitialConfigs;

    /** Reads {"helpTopics": [...], "interstitialConfigs": [...], "draws": [["2026-12-15", "lunch", b1..b7], ...]} in date order. */
    private ResultsData(Reader reader) {
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        helpTopics = root.getAsJsonArray("helpTopics");
        interstitialConfigs = root.getAsJsonArray("interstitialConfigs");
        for (JsonElement element : root.getAsJsonArray("draws")) {
            JsonArray row = element.getAsJsonArray();
            int[] balls = new int[7];
            for (int i = 0; i < 7; i++) balls[i] = row.get(i + 2).getAsInt();
            draws.add(new Draw(draws.size() + 1, LocalDate.parse(row.get(0).getAsString()),
                    row.get(1).getAsString(), balls));
        }
    }

    /** The data file shipped beside this class. */
    public static ResultsData load() {
        return new ResultsData(new InputStreamReader(
                ResultsData.class.getResourceAsStream("draws.json"), StandardCharsets.UTF_8));
    }

    /** One game's draws, oldest first. */
    List<Draw> draws(String game) {
        List<Draw> list = new ArrayList<>();
        for (Draw draw : draws)
            if (draw.game.equals(game)) list.add(draw);
        return list;
    }

    /**
     * For one number: its current skip (draws since it last came up, 0 if in the latest draw),
     * then the skips between its earlier appearances, latest first. Before its first appearance
     * in the data counts as one more skip.
     */
    private List<Integer> skipHistory(String game, int number, boolean withBonus) {
        List<Draw> list = draws(game);
        List<Integer> skips = new ArrayList<>();
        int next = list.size();
        for (int i = list.size() - 1; i >= -1; i--) {
            if (i == -1 || list.get(i).holds(number, withBonus)) {
                skips.add(next - i - 1);
                next = i;
            }
        }
        return skips;
    }

    /**
     * Combinations of size numbers (2 pairs, 3 triplets) that came up together at least MIN_HITS
     * times in the game's latest window draws, mapped to their count, most hits first.
     */
    private Map<List<Integer>, Integer> hits(String game, int size, int window, boolean withBonus) {
        List<Draw> list = draws(game);
        Map<List<Integer>, Integer> counts = new LinkedHashMap<>();
        for (Draw draw : list.subList(Math.max(0, list.size() - window), list.size())) {
            int[] balls = Arrays.copyOf(draw.balls, withBonus ? 7 : 6);
            Arrays.sort(balls);
            for (int a = 0; a < balls.length; a++)
                for (int b = a + 1; b < balls.length; b++) {
                    if (size == 2) counts.merge(List.of(balls[a], balls[b]), 1, Integer::sum);
                    else for (int c = b + 1; c < balls.length; c++)
                        counts.merge(List.of(balls[a], balls[b], balls[c]), 1, Integer::sum);
                }
        }
        Map<List<Integer>, Integer> listed = new LinkedHashMap<>();
        counts.entrySet().stream().filter(e -> e.getValue() >= MIN_HITS)
                .sorted((x, y) -> y.getValue() - x.getValue())
                .forEach(e -> listed.put(e.getKey(), e.getValue()));
        return listed;
    }

    /** The skip each ball of the game's draw at index had when it was drawn, in the draw's ball order. */
    private int[] winningSkips(String game, int index) {
        List<Draw> list = draws(game);
        int[] skips = new int[7];
        for (int n = 0; n < 7; n++) {
            int previous = index - 1;
            while (previous >= 0 && !list.get(previous).holds(list.get(index).balls[n], true)) previous--;
            skips[n] = index - previous - 1;
        }
        return skips;
    }

    /**
     * The full sync, in the shape ResultsDbSync reads: one block per game ("lunch", "tea") with
     * winningNumbers, winningSkips, pairHits, skips, multipleSkips and TripleHits (the lunch block
     * also carries helpmes and interstitialConfigs), then "lunchexcludebonus" and
     * "teaexcludebonus" blocks with pairHits, skips and multipleSkips counted without the bonus.
     */
    public JsonArray fullSync() {
        JsonArray sync = new JsonArray();
        for (String game : GAMES) {
            JsonObject block = statistics(game, true);
            List<Draw> list = draws(game);
            JsonArray winningNumbers = new JsonArray();
            JsonArray winningSkips = new JsonArray();
            for (int i = 0; i < list.size(); i++) {
                winningNumbers.add(row(list.get(i), list.get(i).balls));
                if (i >= list.size() - WIN_SKIPS_WINDOW)
                    winningSkips.add(row(list.get(i), winningSkips(game, i)));
            }
            block.add("winningNumbers", winningNumbers);
            block.add("winningSkips", winningSkips);
            JsonArray triples = new JsonArray();
            hits(game, 3, TRIPLE_WINDOW, true).forEach((numbers, hits) -> {
                JsonObject triple = new JsonObject();
                triple.addProperty("ball1", numbers.get(0));
                triple.addProperty("ball2", numbers.get(1));
                triple.addProperty("ball3", numbers.get(2));
                triple.addProperty("hits", hits);
                triples.add(triple);
            });
            JsonObject tripleHits = new JsonObject();
            tripleHits.add("tripleHitDetails", triples);
            block.addProperty("TripleHits", tripleHits.toString());
            if (game.equals("lunch")) {
                block.add("helpmes", helpTopics);
                block.add("interstitialConfigs", interstitialConfigs);
            }
            sync.add(block);
        }
        for (String game : GAMES) sync.add(statistics(game, false));
        return sync;
    }

    private JsonObject statistics(String game, boolean withBonus) {
        JsonObject block = new JsonObject();
        block.addProperty("gameName", withBonus ? game : game + "excludebonus");
        JsonArray pairHits = new JsonArray();
        hits(game, 2, PAIR_WINDOW, withBonus).forEach((numbers, hits) -> {
            JsonObject pair = new JsonObject();
            pair.addProperty("Num1", numbers.get(0));
            pair.addProperty("Num2", numbers.get(1));
            pair.addProperty("Hits", hits);
            pairHits.add(pair);
        });
        block.add("pairHits", pairHits);
        JsonArray skips = new JsonArray();
        JsonArray multipleSkips = new JsonArray();
        for (int number = 1; number <= 49; number++) {
            List<Integer> history = new ArrayList<>(skipHistory(game, number, withBonus));
            while (history.size() < 5) history.add(0);
            JsonObject skip = new JsonObject();
            skip.addProperty("BallNumber", number);
            skip.addProperty("CurrentSkip", history.get(0));
            skips.add(skip);
            JsonObject multiple = skip.deepCopy();
            for (int n = 1; n <= 4; n++) multiple.addProperty("Skip" + n, history.get(n));
            multipleSkips.add(multiple);
        }
        block.add("skips", skips);
        block.add("multipleSkips", multipleSkips);
        return block;
    }

    private static JsonObject row(Draw draw, int[] balls) {
        JsonObject row = new JsonObject();
        for (int n = 0; n < 7; n++) row.addProperty("Ball" + (n + 1), balls[n]);
        row.addProperty("ServerId", draw.serverId);
        row.addProperty("gameDate", SHOWN.format(draw.date));
        row.addProperty("gameDateSort", draw.date.toString());
        return row;
    }

    /** The search answer: [{"Ball1".."Ball7", "gameDate", "gameName"}], newest first. */
    private static JsonArray answer(List<Draw> found) {
        JsonArray answer = new JsonArray();
        for (int i = found.size() - 1; i >= 0; i--) {
            Draw draw = found.get(i);
            JsonObject row = new JsonObject();
            for (int n = 0; n < 7; n++) row.addProperty("Ball" + (n + 1), draw.balls[n]);
            row.addProperty("gameDate", SHOWN.format(draw.date));
            row.addProperty("gameName", draw.game.equals("lunch") ? "Lunchtime" : "Teatime");
            answer.add(row);
        }
        return answer;
    }

    /** Lunch and tea draws whose seven balls hold every picked number. */
    public JsonArray searchHits(List<Integer> picked) {
        List<Draw> found = new ArrayList<>();
        for (Draw draw : draws)
            if (picked.stream().allMatch(number -> draw.holds(number, true))) found.add(draw);
        return answer(found);
    }

    /** The draws of that day for the game named ("Lunchtime", "lunch", "Teatime", "tea", any case). */
    public JsonArray searchHistory(LocalDate date, String gameName) {
        String name = gameName.toLowerCase(Locale.ROOT);
        List<Draw> found = new ArrayList<>();
        for (Draw draw : draws)
            if (draw.date.equals(date) && name.startsWith(draw.game)) found.add(draw);
        return answer(found);
    }
}
