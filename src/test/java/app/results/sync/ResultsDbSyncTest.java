/*
 * Feeds ResultsDbSync.syncResults a JSON array of four game blocks, then reads each target table
 * back through UK49DbProvider. Every number in block n is n + 1, so the value found in a table
 * shows which block's gameName was routed there. A row inserted into lunchresults before the sync
 * must be gone afterwards. assertRows checks that each table holds a single row and reads its
 * first number column.
 */
package app.results.sync;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsDbSyncTest {
    /**
     * The names use mixed letter case; the expected tables show they are matched whatever their
     * case, e.g. "LUNCHexcludebonus" ends up in the lunch exclude-bonus tables.
     */
    static final String[] GAMES = {"lunch", "Tea", "LUNCHexcludebonus", "teaExcludeBonus"};

    /** Block n carries one row in every section, each number n + 1, so each table shows which block reached it. */
    @Test
    public void routesEachBlockByGameNameAndReplacesOldRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContentValues stale = new ContentValues();
        stale.put("ball1", 49);
        // ball1 49 can never equal a block number (1 to 4), so if this row survived, lunchresults
        // would hold two rows and the count check would fail.
        context.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults"), stale);
        JSONArray sync = new JSONArray();
        for (int n = 0; n < GAMES.length; n++) {
            int v = n + 1;
            // The same draw object, with Ball1 to Ball7 all equal to v, is used for both
            // winningNumbers and winningSkips.
            JSONObject draw = new JSONObject().put("ServerId", v).put("gameDate", "d" + v).put("gameDateSort", "s" + v);
            JSONObject multi = new JSONObject().put("BallNumber", v).put("CurrentSkip", v);
            for (int b = 1; b <= 7; b++) draw.put("Ball" + b, v);
            for (int s = 1; s <= 4; s++) multi.put("Skip" + s, v);
            JSONObject triple = new JSONObject().put("ball1", v).put("ball2", v).put("ball3", v).put("hits", v);
            // TripleHits is passed as the text of a JSON object that holds tripleHitDetails, not
            // as a nested object.
            sync.put(new JSONObject().put("gameName", GAMES[n])
                    .put("pairHits", new JSONArray().put(new JSONObject().put("Num1", v).put("Num2", v).put("Hits", v)))
                    .put("skips", new JSONArray().put(new JSONObject().put("BallNumber", v).put("CurrentSkip", v)))
                    .put("multipleSkips", new JSONArray().put(multi))
                    .put("winningNumbers", new JSONArray().put(draw))
                    .put("winningSkips", new JSONArray().put(draw))
                    .put("TripleHits", new JSONObject().put("tripleHitDetails", new JSONArray().put(triple)).toString()));
        }
        ResultsDbSync.syncResults(sync, context);
        assertRows(context, 1, "lunchresults", "lunchwinskips", "lunchpairhits", "lunchgamesskipped", "lunchmultigamesskipped", "lunchtriplehits");
        assertRows(context, 2, "tearesults", "teawinskips", "teapairhits", "tesgamesskipped", "teamultigamesskipped", "teatriplehits");
        // For the two exclude-bonus blocks only the pair, skip and multi-skip tables are checked.
        assertRows(context, 3, "lunchpairhitsexcludebonus", "lunchgamesskippedexcludebonus", "lunchmultigamesskippedexcludebonus");
        assertRows(context, 4, "teapairhitsexcludebonus", "tesgamesskippedexcludebonus", "teamultigamesskippedexcludebonus");
    }

    /** Each table holds exactly one row, whose first number is the block's number. */
    public static void assertRows(Context context, int number, String... tables) {
        for (String table : tables) {
            // try-with-resources closes each cursor even when an assertion inside fails.
            try (Cursor cursor = context.getContentResolver().query(
                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), null, null, null, null)) {
                assertEquals(table, 1, cursor.getCount());
                cursor.moveToFirst();
                // getColumnIndex returns -1 for a missing column, so max picks whichever of ball1,
                // num1 or ballnumber the table has; for a pair-hits table with num1 this yields
                // num1's index.
                int column = Math.max(cursor.getColumnIndex("ball1"), Math.max(cursor.getColumnIndex("num1"), cursor.getColumnIndex("ballnumber")));
                assertEquals(table, number, cursor.getInt(column));
            }
        }
    }
}
