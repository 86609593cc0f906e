/*
 * Checks the content provider through the app's ContentResolver under Robolectric. In the first
 * test each path in PATHS gets one row whose key column holds the path's index, and reading every
 * path back must give that same index, which shows no two paths share a table. The second test
 * stores draws in the lunch and tea tables, reads them through the lunchteaview path in date
 * order, and then deletes rows by a numeric comparison.
 */
package net.zalriria.bongani.uklunchandtearesults.dbproviders;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UK49DbProviderTest {
    /**
     * Each entry pairs a provider path with a column the test writes to it, and the entry's index
     * is the value written; so index 20, "pleasehelpme", gets helpid 20, which the update below
     * selects.
     */
    private static final String[][] PATHS = {
            {"lunchresults", "ball1"}, {"tearesults", "ball1"}, {"lunchwinskips", "ball1"}, {"teawinskips", "ball1"},
            {"lunchpairhits", "num1"}, {"teapairhits", "num1"}, {"lunchpairhitsexcludebonus", "num1"}, {"teapairhitsexcludebonus", "num1"},
            {"lunchtriplehits", "num3"}, {"teatriplehits", "num3"},
            {"lunchgamesskipped", "ballnumber"}, {"tesgamesskipped", "ballnumber"},
            {"lunchgamesskippedexcludebonus", "ballnumber"}, {"tesgamesskippedexcludebonus", "ballnumber"},
            {"lunchmultigamesskipped", "skip4"}, {"teamultigamesskipped", "skip4"},
            {"lunchmultigamesskippedexcludebonus", "skip4"}, {"teamultigamesskippedexcludebonus", "skip4"},
            {"savedtickets", "ticketset"}, {"interstitialconfig", "adoriginname"}, {"pleasehelpme", "helpid"},
    };
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static Uri uri(String path) {
        return Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, path);
    }

    /**
     * Queries one column of a path and fails, naming the path, unless exactly one row comes back,
     * then returns that row's value as a string; try-with-resources closes the cursor even when
     * the assertion throws.
     */
    private String only(String path, String column) {
        try (Cursor cursor = resolver.query(uri(path), new String[]{column}, null, null, null)) {
            assertEquals(path, 1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void eachPathReachesItsOwnTable() {
        for (int i = 0; i < PATHS.length; i++) {
            ContentValues values = new ContentValues();
            values.put(PATHS[i][1], String.valueOf(i));
            resolver.insert(uri(PATHS[i][0]), values);
        }
        // Reading back only after every insert is what catches two paths mapped to one table,
        // since such a table would hold two rows and fail the count in only.
        for (int i = 0; i < PATHS.length; i++) {
            assertEquals(PATHS[i][0], String.valueOf(i), only(PATHS[i][0], PATHS[i][1]));
        }
        ContentValues answer = new ContentValues();
        answer.put("helpanswer", "Tap a ball");
        // helpid 20 is the value the first loop wrote to pleasehelpme, and update must report
        // exactly one changed row.
        assertEquals(1, resolver.update(uri("pleasehelpme"), answer, "helpid = ?", new String[]{"20"}));
        assertEquals("Tap a ball", only("pleasehelpme", "helpanswer"));
        // A null selection deletes all rows of a table, so a count of 1 per path again shows each
        // table held only its own row.
        for (String[] path : PATHS) {
            assertEquals(path[0], 1, resolver.delete(uri(path[0]), null, null));
        }
    }

    @Test
    public void numbersCompareAsNumbersAndTheViewListsNewestFirst() {
        // Each entry is a table, a number used as both serverid and ball1, and a datesort: 9 and
        // 11 go to lunch on different days, and 10 goes to tea on the first day.
        String[][] draws = {{"lunchresults", "9", "20261214"}, {"tearesults", "10", "20261214"}, {"lunchresults", "11", "20261215"}};
        for (String[] draw : draws) {
            ContentValues values = new ContentValues();
            values.put("serverid", draw[1]);
            values.put("ball1", draw[1]);
            values.put("datesort", draw[2]);
            resolver.insert(uri(draw[0]), values);
        }
        // Ordered by datesort DESC, 11 from the later day comes first; on 20261214 GameName DESC
        // puts Teatime above Lunchtime, giving 11, 10, 9.
        try (Cursor cursor = resolver.query(uri("lunchteaview"), new String[]{"ball1", "GameName"}, null, null,
                "datesort DESC, GameName DESC")) {
            StringBuilder order = new StringBuilder();
            while (cursor.moveToNext()) order.append(cursor.getInt(0)).append(cursor.getString(1)).append(' ');
            assertEquals("11Lunchtime 10Teatime 9Lunchtime ", order.toString());
        }
        // A String argument "10" is compared as a number, so it removes 9 and keeps 11.
        assertEquals(1, resolver.delete(uri("lunchresults"), "serverid < ?", new String[]{"10"}));
        // Only draw 11 is left in lunchresults; the tea row 10 lives in another table and is
        // untouched by this delete.
        assertEquals("11", only("lunchresults", "serverid"));
    }
}
