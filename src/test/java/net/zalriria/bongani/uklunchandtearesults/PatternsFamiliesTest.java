/*
 * Fills the lunch and tea draw tables through the provider, starts MainActivity and waits for its
 * background cache loader, then drives the Patterns and Families screens by tapping visible text.
 * shown() walks the first row of a list depth-first for its TextView texts and prefixes the
 * adapter's class name, so each expectation reads "AdapterName: first texts". The order of draws()
 * makes the newest lunch draw 14 Dec and the newest tea draw 06 Dec, which lead every list. One
 * test empties the static instance fields of the results singletons and blocks cacheLoader, so
 * screens open before any results are loaded.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.lotto.R;
import app.model.AltImageResources;
import app.results.ResultsLoader;
import app.results.OctagonResultsRepository;
import app.results.DecadeResultsRepository;
import app.results.FamilyResultsRepository;
import model.ImageResolver;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

@RunWith(RobolectricTestRunner.class)
public class PatternsFamiliesTest {
    /**
     * balls needs at least seven values; each is stored as a string in ball1 to ball7, and the
     * date goes in as given.
     */
    private static void insert(String table, String date, int... balls) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        for (int i = 0; i < 7; i++) values.put("ball" + (i + 1), String.valueOf(balls[i]));
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), values);
    }

    /** Seven lunch draws, 8 to 14 Dec (the latest 1 to 7), and six tea draws, 1 to 6 Dec, stored oldest first. */
    private static void draws() {
        // For day 1 the lunch row is dated 08 Dec 2026 with balls 1 11 21 31 41 6 16, and the tea
        // row is dated 01 Dec 2026 with 2 12 22 32 42 7 17.
        for (int day = 1; day <= 6; day++) {
            insert("lunchresults", String.format("%02d Dec 2026", day + 7), day, day + 10, day + 20, day + 30, day + 40, day + 5, day + 15);
            insert("tearesults", String.format("%02d Dec 2026", day), day + 1, day + 11, day + 21, day + 31, day + 41, day + 6, day + 16);
        }
        // Inserted last, so 14 Dec 2026 with balls 1 to 7 is the newest lunch draw that the lists
        // show first.
        insert("lunchresults", "14 Dec 2026", 1, 2, 3, 4, 5, 6, 7);
    }

    /** MainActivity opened once its caches are loaded. */
    private static MainActivity start() throws Exception {
        draws();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty task only completes after the loads queued before it, since the test relies on
        // cacheLoader running tasks in order; the idle then delivers their results to the screens.
        MainActivity.cacheLoader.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void open(MainActivity activity, String title) {
        activity.openScreen(title);
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view in the open dialog, else taps a view or chooses a spinner entry in the screen. */
    private static void tap(MainActivity activity, String text) {
        View window = activity.getWindow().getDecorView();
        // The open dialog is tried first, then a view in the window, then a spinner entry; the
        // text is the failure message if nothing matched.
        assertEquals(text, true, ShowApp.tap(ShowApp.top(activity), text) || ShowApp.tap(window, text) || ShowApp.choose(window, text));
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static List<String> texts(View v, List<String> found) {
        if (v instanceof TextView) found.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    /** The adapter's class and the first texts of the first row (or card) shown. */
    private static String shown(RecyclerView list) {
        // Fails with a null pointer if the list has no row laid out.
        List<String> found = texts(list.getChildAt(0), new ArrayList<>());
        // At most three texts are kept, e.g. "AdjacentDrawAdapter: 14 Dec 2026" when the row's
        // first text is its date.
        return list.getAdapter().getClass().getSimpleName() + ": " + String.join(" ", found.subList(0, Math.min(3, found.size())));
    }

    @Test
    public void eachPatternShowsItsAdapterOverTheLunchOrTeaDraws() throws Exception {
        MainActivity activity = start();
        open(activity, "Patterns");
        assertEquals("Patterns", activity.getSupportActionBar().getTitle());
        String[][] adapters = {{"Repeats", "AdjacentDrawAdapter"}, {"Consecutive", "NumericResultsAdapter"},
                {"Consecutive even", "EvenTileAdapter"}, {"Consecutive odd", "ConsecutiveOddAdapter"},
                {"How we move", "ShiftTileAdapter"}, {"Skip and Repeat", "SkipRepeatAdapter"},
                {"Skip and Consecutive", "NeighborAdapter"}, {"Where they come from", "HighlightResultAdapter"},
                {"Delta 1", "NeighborRowAdapter"}, {"Deltas", "GapPatternAdapter"}, {"Flip Flop", "NeighbourResultAdapter"},
                {"Palindromic", "ShortHighlightIconAdapter"}, {"1 5 9", "HighlightIconAdapter"},
                {"Consec 1 Odd Skip", "OddTileAdapter"}, {"Consec 1 Even Skip", "GridAdapter"},
                {"Delta 2", "SkipNeighborAdapter"}, {"Diagonal", "SumAdapter"}, {"Odd numbers", "OddNumbersAdapter"},
                {"Even numbers", "ParityAdapter"}, {"Bonus 5", "ResultsAdapter"}};
        for (String[] pattern : adapters) {
            // Lunchtime is chosen before every pattern so each pair starts from lunch; Teatime
            // then has to keep the same adapter and switch only the draws.
            tap(activity, "Lunchtime");
            tap(activity, pattern[0]);
            assertEquals(pattern[1] + ": 14 Dec 2026", shown(list(activity, R.id.recyclerView)));
            tap(activity, "Teatime");
            assertEquals(pattern[1] + ": 06 Dec 2026", shown(list(activity, R.id.recyclerView)));
        }
    }

    @Test
    public void showMeHighlightsThePickedNumbers() throws Exception {
        MainActivity activity = start();
        open(activity, "Patterns");
        tap(activity, "Show Me");
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker must hold imageView1 to imageView49, one view per ball number, looked up by
        // resource name.
        for (int n = 1; n <= 49; n++) assertNotNull(picker.findViewById(activity.getResources().getIdentifier("imageView" + n, "id", activity.getPackageName())));
        tap(activity, "3");
        tap(activity, "7");
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = list(activity, R.id.recyclerView);
        assertEquals("HighlightAdapter: 14 Dec 2026", shown(list));
        // The first row is the 14 Dec draw 1 to 7, so positions 3 and 7 use the highlighted image
        // and the others use the alternate image.
        int[] expected = {AltImageResources.altResource(1), AltImageResources.altResource(2), ImageResolver.highlightedResource(3),
                AltImageResources.altResource(4), AltImageResources.altResource(5), AltImageResources.altResource(6), ImageResolver.highlightedResource(7)};
        for (int i = 0; i < 7; i++) {
            ImageView ball = list.getChildAt(0).findViewById(activity.getResources().getIdentifier("highlightIcon" + (i + 1), "id", activity.getPackageName()));
            assertEquals(expected[i], shadowOf(ball.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void familiesAndPatternsOpenedBeforeTheResultsLoadShowThemOnceLoaded() throws Exception {
        // Reflection sets each singleton's static instance to null so that no results are loaded
        // when the screens open.
        for (Class<?> cache : new Class<?>[] {ResultsLoader.class, FamilyResultsRepository.class, DecadeResultsRepository.class, OctagonResultsRepository.class}) {
            Field loaded = cache.getDeclaredField("instance");
            loaded.setAccessible(true);
            loaded.set(null, null); // no results loaded yet in this process
        }
        // The latch holds cacheLoader's thread, so the loads queued by the start cannot run until
        // countDown() below.
        CountDownLatch held = new CountDownLatch(1);
        MainActivity.cacheLoader.execute(() -> {
            try { held.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        });
        draws();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(activity, "Families");
        open(activity, "Patterns");
        // Releasing the latch lets the queued loads run; waiting and idling then deliver their
        // results to the screen that is already open.
        held.countDown();
        MainActivity.cacheLoader.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        // Patterns was opened last and shows its first pattern, Repeats, over the newest lunch
        // draw once results arrive.
        assertEquals("AdjacentDrawAdapter: 14 Dec 2026", shown(list(activity, R.id.recyclerView)));
    }

    @Test
    public void familiesShowEachGroupingForLunchAndTea() throws Exception {
        MainActivity activity = start();
        open(activity, "Families");
        assertEquals("Families", activity.getSupportActionBar().getTitle());
        // Each grouping pairs the tab to tap with the header text the first card must start with.
        String[][] groupings = {{"Same Endings", "Family 0 - swipe left "}, {"Decade", "0_9 - swipe left "}, {"Octagon", "1_8 - swipe left "}};
        for (String[] grouping : groupings) {
            tap(activity, grouping[0]);
            tap(activity, "Lunch only");
            // The first card lists the newest two draws of the chosen table: 14 and 13 Dec for
            // lunch, 06 and 05 Dec for tea.
            assertEquals("CategoryAdapter: " + grouping[1] + " 14 Dec 2026 13 Dec 2026", shown(list(activity, R.id.RESULTS_LIST)));
            tap(activity, "Tea only");
            assertEquals("AlternateCategoryAdapter: " + grouping[1] + " 06 Dec 2026 05 Dec 2026", shown(list(activity, R.id.RESULTS_LIST)));
        }
    }
}
