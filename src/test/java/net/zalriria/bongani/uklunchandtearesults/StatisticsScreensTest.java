/*
 * Checks, under Robolectric, that each statistics screen opened from MainActivity's drawer shows
 * rows from its own game's table and follows its spinners, sort buttons and menu items. Each test
 * inserts rows through the app's content provider, opens screens by title and polls the lists
 * until background loads settle. The `activity` field is set by each test and read by every
 * helper. Cursor tracking is installed before each test and checked after it. The order of taps
 * within a test matters, since sort buttons and spinner choices change what the next assertion
 * sees.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.lotto.R;
import models.HistorySortOrders;
import stores.LunchMultiSkipStore;
import stores.TeaMultiSkipStore;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

/** Each statistics screen opened from the drawer shows the rows its task loads from the table its argument names. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreensTest {
    /**
     * Built fresh by each test; the helpers read it, so a test must assign it before calling any
     * of them.
     */
    private MainActivity activity;

    @Before
    public void keepCursors() {
        // Installed before the activity is built, so that cursors opened during setup are tracked
        // too.
        OpenCursorsProvider.install();
    }

    /** Each screen's load task closes the cursors it read. */
    @After
    public void cursorsAreClosed() throws InterruptedException {
        // Fails the test if any cursor opened during it is still open, which covers loads that
        // were started but never finished reading.
        OpenCursorsProvider.assertAllClosed();
    }

    /** A row of named integer columns, as "column=value" pairs. */
    static void insert(MainActivity activity, String table, String... columns) {
        // Each pair is split at "=" into a column name and an Integer value, so "hits=3" stores 3
        // under "hits". A pair without "=" throws ArrayIndexOutOfBoundsException, and a
        // non-integer value throws NumberFormatException.
        ContentValues row = new ContentValues();
        for (String column : columns) row.put(column.split("=")[0], Integer.parseInt(column.split("=")[1]));
        // The table is picked by appending its name to the provider's content URI, which keeps
        // every insert going through the same resolver path the screens query.
        activity.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), row);
    }

    /** Taps the drawer entry with this title. */
    void open(String title) {
        activity.openScreen(title);
        // Runs the queued main-thread work, so the fragment transaction and title change have
        // happened before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** What value gives once background loads have made it equal expected, or after two seconds. */
    static Object await(java.util.function.Supplier<Object> value, Object expected) throws InterruptedException {
        // The value is read again after the wait whether or not it matched, so a timeout makes
        // assertEquals report the actual value instead of hanging or returning stale data.
        ShowApp.waitFor(() -> expected.equals(value.get()), 40);
        return value.get();
    }

    /** Asserts the texts of the shown rows of the list with this id, rows separated by "|". */
    void assertRows(int listId, String expected) throws InterruptedException {
        assertEquals(expected, await(() -> {
            RecyclerView list = activity.findViewById(listId);
            StringBuilder texts = new StringBuilder();
            // getChildCount counts only the row views the list has laid out, not the adapter's
            // size. Rows are trimmed because text() leaves a trailing space.
            for (int i = 0; i < list.getChildCount(); i++) texts.append(i > 0 ? "|" : "").append(text(list.getChildAt(i)).trim());
            return texts.toString();
        }, expected));
    }

    static String text(View v) {
        // Each TextView adds its text plus one space, so that words from sibling views stay apart.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder text = new StringBuilder();
        // Groups are walked depth-first in child order. Views that are neither a TextView nor a
        // ViewGroup add nothing.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text.append(text(((ViewGroup) v).getChildAt(i)));
        return text.toString();
    }

    String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void pairsShowTheirGamesPairHitsWithOrWithoutTheBonus() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        insert(activity, "lunchpairhits", "num1=4", "num2=17", "hits=3");
        insert(activity, "lunchpairhits", "num1=9", "num2=40", "hits=5");
        insert(activity, "lunchpairhitsexcludebonus", "num1=1", "num2=2", "hits=2");
        insert(activity, "teapairhits", "num1=10", "num2=20", "hits=4");
        insert(activity, "teapairhitsexcludebonus", "num1=30", "num2=31", "hits=6");
        insert(activity, "teapairhitsexcludebonus", "num1=5", "num2=6", "hits=7");
        open("Lunch pairs. Last 50 draws");
        assertEquals("Lunch pairs. Last 50 draws", title());
        // Rows come with the most hits first: 5 then 3, from the two lunchpairhits rows.
        assertRows(R.id.recycler_view, "5 hits|3 hits");
        ((android.widget.Spinner) activity.findViewById(R.id.pairs_bonus_spinner)).setSelection(1);
        // Spinner position 1 switches to the excludebonus table, whose single row has 2 hits.
        assertRows(R.id.recycler_view, "2 hits");
        open("Tea pairs. Last 50 draws");
        assertEquals("Tea pairs. Last 50 draws", title());
        // The tea screen uses its own list id and spinner id, unlike the lunch screen.
        assertRows(R.id.recyclerView, "4 hits");
        ((android.widget.Spinner) activity.findViewById(R.id.bonusSpinner)).setSelection(1);
        // The two tea excludebonus rows, 7 and 6 hits, again come with the most hits first.
        assertRows(R.id.recyclerView, "7 hits|6 hits");
    }

    @Test
    public void tripletsShowTheirGamesTripleHits() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        insert(activity, "lunchtriplehits", "num1=1", "num2=2", "num3=3", "hits=2");
        insert(activity, "lunchtriplehits", "num1=4", "num2=5", "num3=6", "hits=4");
        insert(activity, "teatriplehits", "num1=7", "num2=8", "num3=9", "hits=3");
        open("Lunch triplets. Last 100 draws");
        assertEquals("Lunch triplets. Last 100 draws", title());
        // Both triplet screens share the tripletsRecycler id. Each still shows only its own game's
        // rows, most hits first.
        assertRows(R.id.tripletsRecycler, "4 hits|2 hits");
        open("Tea triplets. Last 100 draws");
        assertEquals("Tea triplets. Last 100 draws", title());
        assertRows(R.id.tripletsRecycler, "3 hits");
    }

    /** Opens the floating sort menu unless it is open and taps the sort button with this tag, as a user does. */
    void sortBy(String tag) {
        // Looking up the tag first avoids a second fab click, which could close a menu that is
        // already open.
        if (activity.getWindow().getDecorView().findViewWithTag(tag) == null) activity.findViewById(R.id.sort_fab).performClick();
        ShadowLooper.idleMainLooper();
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The Explain item's dialog message. */
    String explain() {
        // Robolectric's shadow clicks the options item directly, without opening the overflow
        // menu.
        Shadows.shadowOf(activity).clickMenuItem(R.id.explainItem);
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing returns the screen to its earlier state before the test continues.
        dialog.dismiss();
        return message;
    }

    @Test
    public void currentSkipsShowTheirGamesSkipsAndSortByNumberOrSkip() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        insert(activity, "lunchgamesskipped", "ballnumber=30", "currentskip=1");
        insert(activity, "lunchgamesskipped", "ballnumber=7", "currentskip=9");
        insert(activity, "lunchgamesskipped", "ballnumber=12", "currentskip=5");
        insert(activity, "lunchgamesskippedexcludebonus", "ballnumber=3", "currentskip=8");
        insert(activity, "tesgamesskipped", "ballnumber=4", "currentskip=2");
        insert(activity, "tesgamesskippedexcludebonus", "ballnumber=5", "currentskip=6");
        open("Lunch Skips");
        assertEquals("Lunch Skips", title());
        // The initial order is ascending by skip: balls 30, 12 and 7 give 1, 5 and 9.
        assertRows(R.id.skips_recycler_view, "1 skips|5 skips|9 skips");
        sortBy("tag_button_sort_by_skip");
        // The first skip sort reverses this to most skips first.
        assertRows(R.id.skips_recycler_view, "9 skips|5 skips|1 skips");
        // The first number sort orders balls upward. A second tap reverses it, as the two trailing
        // notes show.
        sortBy("tag_button_sort_by_number");
        assertRows(R.id.skips_recycler_view, "9 skips|5 skips|1 skips"); // balls 7, 12, 30
        sortBy("tag_button_sort_by_number");
        assertRows(R.id.skips_recycler_view, "1 skips|5 skips|9 skips"); // balls 30, 12, 7
        // The Skips screens explain themselves with infoMessage.
        assertEquals(activity.getString(R.string.infoMessage), explain());
        ((android.widget.Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        // Spinner position 1 switches to the excludebonus table, which holds only ball 3 with 8
        // skips.
        assertRows(R.id.skips_recycler_view, "8 skips");
        open("Tea Skips");
        assertEquals("Tea Skips", title());
        // The tea screen reads the tesgamesskipped tables; it reuses the list id and spinner id of
        // the lunch screen.
        assertRows(R.id.skips_recycler_view, "2 skips");
        ((android.widget.Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        assertRows(R.id.skips_recycler_view, "6 skips");
        assertEquals(activity.getString(R.string.infoMessage), explain());
    }

    static List<Integer> balls(List<HistorySortOrders> skips) {
        List<Integer> balls = new ArrayList<>();
        for (HistorySortOrders skip : skips) balls.add(skip.getBall());
        return balls;
    }

    /** The balls the shown skips history rows begin with, once they are the expected ones. */
    Object shownBalls(List<Integer> expected) throws InterruptedException {
        return await(() -> {
            RecyclerView list = activity.findViewById(R.id.skips_recycler_view);
            List<Integer> balls = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Row balls are shown as images, so the ball is recovered from the resource id the
                // first image cell's drawable was created from.
                int image = Shadows.shadowOf(((android.widget.ImageView) list.getChildAt(i).findViewById(R.id.image_cell_1)).getDrawable()).getCreatedFromResId();
                // Compares against every ball image from 1 to 49; a row whose image matches none
                // adds no ball.
                for (int ball = 1; ball <= 49; ball++) if (model.ImageResolver.ballImage(ball) == image) balls.add(ball);
            }
            return balls;
        }, expected);
    }

    @Test
    public void skipsHistoryShowsTheirGamesSkipsAndSortsThem() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        insert(activity, "lunchmultigamesskipped", "ballnumber=30", "currentskip=1", "skip1=2", "skip2=3", "skip3=4", "skip4=5");
        insert(activity, "lunchmultigamesskipped", "ballnumber=7", "currentskip=9", "skip1=2", "skip2=3", "skip3=4", "skip4=5");
        insert(activity, "teamultigamesskipped", "ballnumber=12", "currentskip=5", "skip1=2", "skip2=3", "skip3=4", "skip4=5");
        insert(activity, "teamultigamesskipped", "ballnumber=40", "currentskip=8", "skip1=2", "skip2=3", "skip3=4", "skip4=5");
        open("Lunch Skips History");
        assertEquals("Lunch Skips History", title());
        // Waits until both rows are laid out, so the load has finished before the store's list is
        // checked.
        assertEquals(2, await(() -> ((RecyclerView) activity.findViewById(R.id.skips_recycler_view)).getChildCount(), 2));
        // LunchMultiSkipStore.skips starts in insertion order: 30, then 7.
        assertEquals(List.of(30, 7), balls(LunchMultiSkipStore.skips));
        sortBy("tag_button_sort_by_skip");
        // Sorting by skip puts ball 7 (skip 9) before ball 30 (skip 1).
        assertEquals(List.of(7, 30), balls(LunchMultiSkipStore.skips));
        sortBy("tag_button_sort_by_number");
        // The first number sort is ascending, so 7 still comes before 30.
        assertEquals(List.of(7, 30), balls(LunchMultiSkipStore.skips));
        // Skips History screens show changelogMessage on Explain, not infoMessage.
        assertEquals(activity.getString(R.string.changelogMessage), explain());
        open("Tea Skips History");
        assertEquals("Tea Skips History", title());
        // For tea, the order is checked from the shown images, and after sorting also in
        // TeaMultiSkipStore.items.
        assertEquals(List.of(12, 40), shownBalls(List.of(12, 40)));
        sortBy("tag_button_sort_by_skip");
        assertEquals(List.of(40, 12), shownBalls(List.of(40, 12)));
        assertEquals(List.of(40, 12), balls(TeaMultiSkipStore.items));
        assertEquals(activity.getString(R.string.changelogMessage), explain());
    }

    /** Two draws of winning skips each for lunch and tea, stored oldest first. */
    void insertWinSkips() {
        for (String table : new String[]{"lunchwinskips", "teawinskips"})
            for (int draw = 1; draw <= 2; draw++) {
                ContentValues row = new ContentValues();
                // The date text carries the table name, so a row that appears on the wrong game's
                // screen fails the row assertions.
                row.put("date", draw + " Dec 2026 " + table);
                // Ball k of draw d stores d*k, so draw 1 holds 1 to 7 and draw 2 holds 2, 4, … 14,
                // matching the shared text.
                for (int ball = 1; ball <= 7; ball++) row.put("ball" + ball, draw * ball);
                activity.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), row);
            }
    }

    /** What the Share item sends, through an app that takes text/plain. */
    String share() throws Exception {
        ComponentName sender = new ComponentName("org.example.share", "org.example.share.SendActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        // Registering an activity with a text/plain ACTION_SEND filter gives the Share intent a
        // target, so a chooser is started.
        Shadows.shadowOf(activity.getPackageManager()).addActivityIfNotPresent(sender);
        Shadows.shadowOf(activity.getPackageManager()).addIntentFilterForActivity(sender, filter);
        Shadows.shadowOf(activity).clickMenuItem(R.id.shareItem);
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared text is read from
        // that inner intent.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void winningSkipsShowTheirGamesDrawsSortedAndShared() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        insertWinSkips();
        // The expected share text is built with the platform line separator.
        String nl = System.getProperty("line.separator");
        open("LUNCH Winning Skips");
        assertEquals("LUNCH Winning Skips", title());
        // The default order is newest draw first.
        assertRows(R.id.winSkipsRecycler, "2 Dec 2026 lunchwinskips|1 Dec 2026 lunchwinskips");
        Shadows.shadowOf(activity).clickMenuItem(R.id.ascendingItem);
        assertRows(R.id.winSkipsRecycler, "1 Dec 2026 lunchwinskips|2 Dec 2026 lunchwinskips");
        // Shared draws follow the ascending order now shown. Each draw is a date line ending in
        // "." followed by its seven balls joined with " - ", and the text ends with a footer.
        assertEquals("Here are the LUNCHTIME winning skips" + nl + nl + "1 Dec 2026 lunchwinskips." + nl
                + "1 - 2 - 3 - 4 - 5 - 6 - 7." + nl + nl + "2 Dec 2026 lunchwinskips." + nl
                + "2 - 4 - 6 - 8 - 10 - 12 - 14." + nl + nl + "Sent from Lunch and Tea Lotto Results app.", share());
        assertEquals(activity.getString(R.string.privacyMessage), explain());
        open("TEA Winning Skips");
        assertEquals("TEA Winning Skips", title());
        assertRows(R.id.winSkipsRecycler, "2 Dec 2026 teawinskips|1 Dec 2026 teawinskips");
        Shadows.shadowOf(activity).clickMenuItem(R.id.ascendingItem);
        assertRows(R.id.winSkipsRecycler, "1 Dec 2026 teawinskips|2 Dec 2026 teawinskips");
        Shadows.shadowOf(activity).clickMenuItem(R.id.descendingItem);
        assertRows(R.id.winSkipsRecycler, "2 Dec 2026 teawinskips|1 Dec 2026 teawinskips");
        String newestFirst = "Here are the TEATIME winning skips" + nl + nl + "2 Dec 2026 teawinskips." + nl
                + "2 - 4 - 6 - 8 - 10 - 12 - 14." + nl + nl;
        // Only the heading and newest draw are compared, since the rest follows the same pattern
        // already checked for lunch.
        assertEquals(newestFirst, share().substring(0, newestFirst.length()));
        assertEquals(activity.getString(R.string.privacyMessage), explain());
    }
}
