/*
 * Drives MainActivity's results screens over four draws inserted through the provider, two per
 * game on two days. Each test starts the activity with start(), which also waits for the cache
 * load, then opens a screen by its drawer title. It compares the action-bar title and visible
 * rows, read by shown(), and the text a Share hands to the chooser, read by share(). Further tests
 * cover Share before any results are loaded, the lunch sort setting, and the game named by an
 * intent extra, both at start and through a new intent to a running activity.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.lotto.R;
import app.results.ResultsLoader;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

@RunWith(RobolectricTestRunner.class)
public class ResultsScreensTest {
    /**
     * Share texts are expected with the platform line separator between lines, so the expected
     * strings are built from it.
     */
    private static final String NL = System.getProperty("line.separator");

    /**
     * Needs at least seven balls; each is stored as text under ball1 to ball7 in the named table.
     */
    private static void insert(String table, String date, String dateSort, int... balls) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("datesort", dateSort);
        for (int i = 0; i < 7; i++) values.put("ball" + (i + 1), String.valueOf(balls[i]));
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), values);
    }

    /** Draws stored oldest first, as the full sync stores them, and an app that takes text/plain shares. */
    @Before
    public void setUp() throws Exception {
        insert("lunchresults", "13 Dec 2026", "2026-12-13", 31, 4, 17, 9, 40, 22, 1);
        insert("lunchresults", "14 Dec 2026", "2026-12-14", 1, 2, 3, 4, 5, 6, 7);
        insert("tearesults", "13 Dec 2026", "2026-12-13", 49, 48, 47, 46, 45, 44, 43);
        insert("tearesults", "14 Dec 2026", "2026-12-14", 10, 20, 30, 40, 41, 42, 11);
        // Registers an activity answering ACTION_SEND with text/plain, so a Share has an app to
        // resolve to and the chooser intent gets started.
        ComponentName sender = new ComponentName("org.example.share", "org.example.share.SendActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sender);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sender, filter);
    }

    private static MainActivity start(ActivityController<MainActivity> controller) throws Exception {
        // setup() runs create, start and resume. The empty task on cacheLoader is then awaited and
        // the main looper idled, so the loaded draws reach the screens.
        MainActivity activity = controller.setup().get();
        MainActivity.cacheLoader.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the drawer entry with this title. */
    private static void open(MainActivity activity, String title) {
        activity.openScreen(title);
        ShadowLooper.idleMainLooper();
    }

    /** The title bar, then the texts of each row shown, rows separated by "|". */
    private static String shown(MainActivity activity) {
        ViewGroup container = activity.findViewById(R.id.fragmentContainer);
        // The screen's list is taken to be the container's last child, and the cast fails if
        // another view was added after it. Only the rows the RecyclerView has laid out are read.
        RecyclerView list = (RecyclerView) container.getChildAt(container.getChildCount() - 1);
        StringBuilder text = new StringBuilder(activity.getSupportActionBar().getTitle());
        for (int i = 0; i < list.getChildCount(); i++) text.append("|").append(texts(list.getChildAt(i), new ArrayList<>()));
        return text.toString();
    }

    /**
     * Walks the view tree depth first, adding each TextView's text to found in drawing order.
     * Because the list is shared, the top-level call returns every text joined by spaces.
     */
    private static String texts(View v, List<String> found) {
        if (v instanceof TextView) found.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), found);
        return String.join(" ", found);
    }

    /** Taps Share in the action bar and returns the text handed to the chooser. */
    private static String share(MainActivity activity) {
        // ShowApp.tap finds the view whose text or content description is Share, ignoring case,
        // and clicks it or its nearest clickable parent.
        ShowApp.tap(activity.getWindow().getDecorView(), "Share");
        // Fails with a NullPointerException if the tap started no activity. The chooser must wrap
        // a text/plain SEND, whose EXTRA_TEXT is returned.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void lunchtimeScreenShowsAndSharesTheLunchDrawsNewestFirst() throws Exception {
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        open(activity, "LUNCHTIME Results");
        // Each row reads the date, the main-ball total and the total with the bonus ball. For
        // example, 1+2+3+4+5+6 = 21, plus 7 gives 28; 31+4+17+9+40+22 = 123, plus 1 gives 124.
        assertEquals("LUNCHTIME Results|14 Dec 2026 Total 21 + BB = 28|13 Dec 2026 Total 123 + BB = 124", shown(activity));
        assertEquals("Here are the LUNCHTIME results" + NL + NL
                + "14 Dec 2026." + NL + "1 - 2 - 3 - 4 - 5 - 6" + NL + "Bonus ball - 7." + NL + NL
                + "13 Dec 2026." + NL + "31 - 4 - 17 - 9 - 40 - 22" + NL + "Bonus ball - 1." + NL + NL
                + "Sent from Lunch and Tea Lotto Results app.", share(activity));
    }

    @Test
    public void teatimeScreenShowsAndSharesTheTeaDrawsNewestFirst() throws Exception {
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        open(activity, "TEATIME Results");
        // 10+20+30+40+41+42 = 183, and adding the bonus 11 gives 194; 49+48+47+46+45+44 = 279, and
        // adding 43 gives 322.
        assertEquals("TEATIME Results|14 Dec 2026 Total 183 + BB = 194|13 Dec 2026 Total 279 + BB = 322", shown(activity));
        assertEquals("Here are the TEATIME results" + NL + NL
                + "14 Dec 2026." + NL + "10 - 20 - 30 - 40 - 41 - 42" + NL + "Bonus ball - 11." + NL + NL
                + "13 Dec 2026." + NL + "49 - 48 - 47 - 46 - 45 - 44" + NL + "Bonus ball - 43." + NL + NL
                + "Sent from Lunch and Tea Lotto Results app.", share(activity));
    }

    @Test
    public void lunchAndTeaScreenShowsAndSharesBothGamesNewestFirst() throws Exception {
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        open(activity, "LUNCH and TEA Results");
        // Both games are merged, with the newer day first and teatime before lunchtime on each
        // day.
        assertEquals("LUNCH and TEA Results|14 Dec 2026 Teatime 183 + BB = 194|14 Dec 2026 Lunchtime 21 + BB = 28"
                + "|13 Dec 2026 Teatime 279 + BB = 322|13 Dec 2026 Lunchtime 123 + BB = 124", shown(activity));
        String text = share(activity);
        // Only the heading and the first block, up to the same day's lunchtime entry, are
        // compared. The combined text separates date and session with two spaces, a dash and two
        // spaces.
        assertEquals("Lunchtime and teatime results" + NL + NL
                + "14 Dec 2026  -  Teatime" + NL + "10 - 20 - 30 - 40 - 41 - 42" + NL + "Bonus ball - 11." + NL + NL,
                text.substring(0, text.indexOf("14 Dec 2026  -  Lunchtime")));
    }

    @Test
    public void shareBeforeTheResultsLoadSharesNothing() throws Exception {
        // Clearing the singleton field by reflection makes the activity start with no loaded
        // results.
        Field loaded = ResultsLoader.class.getDeclaredField("instance");
        loaded.setAccessible(true);
        loaded.set(null, null); // no results loaded yet in this process
        // The latch task occupies cacheLoader, so the load the activity queues waits behind it
        // while the Share taps run, as long as cacheLoader runs one task at a time. The countDown
        // must come before the later submit, or its get() never returns.
        CountDownLatch held = new CountDownLatch(1);
        MainActivity.cacheLoader.execute(() -> {
            try { held.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String title : new String[] {"LUNCHTIME Results", "TEATIME Results", "LUNCH and TEA Results"}) {
            open(activity, title);
            ShowApp.tap(activity.getWindow().getDecorView(), "Share");
            // No chooser may start on any of the three screens; the title passed to assertNull
            // names the screen that failed.
            assertNull(title, shadowOf(activity).getNextStartedActivity());
        }
        held.countDown();
        MainActivity.cacheLoader.submit(() -> { }).get();
        ShadowLooper.idleMainLooper(); // the load's posted value is delivered, so later loads post again
    }

    @Test
    public void sortSettingShowsTheOldestFirst() throws Exception {
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        open(activity, "LUNCHTIME Results");
        // openSettings is shared with MainActivitySettingsTest. Clicking the preference switches
        // the lunch list to oldest first, and the idle lets the screen redraw.
        MainActivitySettingsTest.openSettings(activity).findPreference("sort_lunch_asc_desc_boolean").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("LUNCHTIME Results|13 Dec 2026 Total 123 + BB = 124|14 Dec 2026 Total 21 + BB = 28", shown(activity));
    }

    @Test
    public void resultsNotificationOpensItsGameAlsoInARunningActivity() throws Exception {
        // The active_game_name extra picks the screen shown on start, here the lunch results.
        Intent lunch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("active_game_name", "lunch");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, lunch);
        MainActivity activity = start(controller);
        assertEquals("LUNCHTIME Results|14 Dec 2026 Total 21 + BB = 28|13 Dec 2026 Total 123 + BB = 124", shown(activity));
        // The activity is paused and stopped first, so the new intent reaches a running but hidden
        // activity. Restart and resume then bring it back showing the tea screen.
        controller.pause().stop();
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("active_game_name", "tea")).restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("TEATIME Results|14 Dec 2026 Total 183 + BB = 194|13 Dec 2026 Total 279 + BB = 322", shown(activity));
    }
}
