/*
 * Fills the lunch and tea tables through the content provider, starts MainActivity and waits for
 * its cache loads on MainActivity.cacheLoader. It then checks what ResultsViewModel,
 * DecadeViewModel, SameEndingsViewModel and OctagonViewModel hold. Each list is compared as the
 * text built by balls(), so one string per assertion shows every draw's balls in order. The test
 * ends by emptying the lunch table, reloading through ResultsLoader and checking that no old lunch
 * draws remain and no cursor is left open.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.results.ResultsLoader;
import model.Category;
import model.DrawResult;
import models.LotteryResults;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import viewmodel.DecadeViewModel;
import viewmodel.OctagonViewModel;
import viewmodel.SameEndingsViewModel;
import viewmodels.ResultsViewModel;

@RunWith(RobolectricTestRunner.class)
public class ResultsCachesTest {
    private static Uri uri(String table) {
        return Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table);
    }

    /**
     * Stores each ball as text in columns ball1 to ball7. balls must hold at least seven values or
     * the loop throws ArrayIndexOutOfBoundsException, and any values beyond seven are ignored.
     */
    private static void insert(String table, String date, String dateSort, int... balls) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("datesort", dateSort);
        for (int i = 0; i < 7; i++) values.put("ball" + (i + 1), String.valueOf(balls[i]));
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri(table), values);
    }

    /** Each entry's balls, blanks left out, entries separated by "|". */
    private static String balls(List<DrawResult> draws) {
        return draws.stream().map(d -> d.getBalls().stream().filter(Objects::nonNull).map(String::valueOf)
                .collect(Collectors.joining(" "))).collect(Collectors.joining("|"));
    }

    /**
     * Blocks until an empty task on MainActivity.cacheLoader has run, then idles the main looper
     * so that values the loads posted are delivered before the view models are read.
     */
    private static void awaitCaches() throws Exception {
        MainActivity.cacheLoader.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startUpLoadsTheDrawsIntoEachCacheInTheSetOrder() throws Exception {
        // Installed before the activity exists, so the closing check at the end covers the cursors
        // of the start-up load as well as those of the reload.
        OpenCursorsProvider.install();
        insert("lunchresults", "14/12/2026", "20261214", 1, 12, 23, 34, 45, 9, 10);
        insert("lunchresults", "15/12/2026", "20261215", 2, 3, 4, 5, 6, 7, 8);
        insert("tearesults", "14/12/2026", "20261214", 49, 48, 47, 46, 41, 40, 30);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitCaches();
        ViewModelProvider provider = new ViewModelProvider(activity);

        LotteryResults results = provider.get(ResultsViewModel.class).getResults().getValue();
        // Rows go in oldest first but the lunch list is expected newest first, so the order comes
        // from the load, not from insertion order.
        assertEquals("2 3 4 5 6 7 8|1 12 23 34 45 9 10", balls(results.getLunchResults()));
        assertEquals("49 48 47 46 41 40 30", balls(results.getTeaResults()));
        // The combined list puts the newer day first and, on a shared day, teatime ahead of
        // lunchtime.
        assertEquals("15/12/2026 Lunchtime|14/12/2026 Teatime|14/12/2026 Lunchtime", results.getLunchTeaResults().stream()
                .map(r -> r.getDrawDate() + " " + r.getSession()).collect(Collectors.joining("|")));

        List<Category> decades = provider.get(DecadeViewModel.class).getResults().getValue();
        assertEquals(5, decades.size());
        // Decade 0 takes 1 to 9 only: from the older draw it keeps 1 and 9, while 10, 12 and the
        // rest drop out. A draw with no ball in the group, like the tea draw checked next, shows
        // as a single 0.
        assertEquals("2 3 4 5 6 7 8|1 9", balls(decades.get(0).getScores()));
        assertEquals("0", balls(decades.get(0).getAlternateScores()));
        assertEquals("49 48 47 46 41 40", balls(decades.get(4).getAlternateScores()));

        List<Category> endings = provider.get(SameEndingsViewModel.class).getResults().getValue();
        assertEquals(10, endings.size());
        // For ending 0 the newer lunch draw has no ball, so it shows 0, and the older draw gives
        // 10. The tea draw gives 40 and 30.
        assertEquals("0|10", balls(endings.get(0).getScores()));
        assertEquals("40 30", balls(endings.get(0).getAlternateScores()));
        assertEquals("0|9", balls(endings.get(9).getScores()));

        List<Category> octets = provider.get(OctagonViewModel.class).getResults().getValue();
        assertEquals(6, octets.size());
        // The first octagon group keeps 1 to 8 but not 9. The last group keeps 41 and 49 but not
        // 40.
        assertEquals("2 3 4 5 6 7 8|1", balls(octets.get(0).getScores()));
        assertEquals("49 48 47 46 41", balls(octets.get(5).getAlternateScores()));

        // A table emptied by a sync leaves no old draws behind.
        activity.getContentResolver().delete(uri("lunchresults"), null, null);
        // The reload runs on cacheLoader and get() blocks until it is done, so the idle that
        // follows delivers the emptied result.
        MainActivity.cacheLoader.submit(() -> ResultsLoader.getInstance().reload()).get();
        ShadowLooper.idleMainLooper();
        // An empty lunch list joins to the empty string.
        assertEquals("", balls(provider.get(ResultsViewModel.class).getResults().getValue().getLunchResults()));
        OpenCursorsProvider.assertAllClosed();
    }
}
