/*
 * Stores one skips row and one multi-skips row for each type in TYPES through SkipsStore. It then
 * checks with ResultsDbSyncTest.assertRows which ball reached which pair of tables.
 */
package sync;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.results.sync.ResultsDbSyncTest;

@RunWith(RobolectricTestRunner.class)
public class SkipsStoreTest {
    /**
     * The mixed spellings are the type names as given to the store, and "other" stands for an
     * unknown type that writes nothing.
     */
    static final String[] TYPES = {"lunch", "TEA", "lunchExcludeBonus", "teaexcludebonus", "other"};

    /** Type n stores ball n + 1; each table holds only its own type's row, and an unknown type writes nothing. */
    @Test
    public void storesEachTypeInItsOwnTable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int n = 0; n < TYPES.length; n++) {
            JSONObject row = new JSONObject().put("ballnumber", n + 1).put("currentskip", 0);
            // Fills skip1 to skip4 with 1 to 4, the columns the multi-skip tables need; the same
            // row goes to both stores.
            for (int s = 1; s <= 4; s++) row.put("skip" + s, s);
            SkipsStore.storeSkips(new JSONObject().put("skipDetails", new JSONArray().put(row)).toString(), TYPES[n], context);
            SkipsStore.storeMultiSkips(new JSONObject().put("multiSkipDetails", new JSONArray().put(row)).toString(), TYPES[n], context);
        }
        ResultsDbSyncTest.assertRows(context, 1, "lunchgamesskipped", "lunchmultigamesskipped");
        ResultsDbSyncTest.assertRows(context, 2, "tesgamesskipped", "teamultigamesskipped");
        ResultsDbSyncTest.assertRows(context, 3, "lunchgamesskippedexcludebonus", "lunchmultigamesskippedexcludebonus");
        ResultsDbSyncTest.assertRows(context, 4, "tesgamesskippedexcludebonus", "teamultigamesskippedexcludebonus");
    }
}
