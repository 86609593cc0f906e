/*
 * Runs the search screens against a ResultsServer started on a free port, whose address is written
 * to ServerAddress.PREFERENCE before any activity is built. Expected hits come from ResultsData,
 * the data the server answers from, so counts and first rows can be compared with the result list.
 * Replies arrive through Volley on the main looper, so each wait idles that looper until the
 * action bar or a dialog shows the outcome. Other tests point the preference at a missing path or
 * a stopped server to get the two error dialogs, and send searches that answer after their screen
 * is left or the activity is stopped.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

import app.dialog.ConfirmDialogFragment;
import app.dialog.ServerErrorDialogFragment;
import app.lotto.R;
import app.results.sync.ServerAddress;
import app.tasks.RequestManager;
import resultsserver.ResultsData;
import resultsserver.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class SearchesTest {
    private ResultsServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; url() then gives the address to store.
        server = ResultsServer.start(0);
        pointAt(server.url());
    }

    @After
    public void stopServer() throws Exception {
        // The full sync that MainActivity starts is ended before the server goes away.
        FullSyncTest.endFullSync();
        server.stop();
    }

    private static void pointAt(String base) {
        // commit() writes synchronously, so the address is in place before the next activity or
        // search reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ServerAddress.PREFERENCE, base).commit();
    }

    /** Runs the main looper (where Volley answers) until done holds, for at most 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 tries of ShowApp.waitFor, each idling the looper and sleeping 50 ms, make up the 10
        // s. A timeout fails the test.
        assertTrue(ShowApp.waitFor(done, 200));
    }

    private static MainActivity open(String title) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openScreen(title);
        ShadowLooper.idleMainLooper();
        // A failure here means the drawer title did not open the expected screen.
        assertEquals(title, activity.getSupportActionBar().getTitle());
        return activity;
    }

    private static void tapBalls(MainActivity activity, int... balls) {
        // Each ball picks the view whose resource name is imageView plus the number, so ball 7
        // taps imageView7. buttonSubmit then sends the search.
        for (int ball : balls)
            activity.findViewById(activity.getResources().getIdentifier("imageView" + ball, "id", activity.getPackageName())).performClick();
        activity.findViewById(R.id.buttonSubmit).performClick();
    }

    private static RecyclerView found(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // With both sizes unspecified and a fixed frame, the RecyclerView binds its rows, so
        // getChildAt(0) has a row to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        return list;
    }

    /** The texts a row shows, joined by spaces. */
    private static String texts(View v) {
        // A TextView gives its text plus one space, and groups join their children's texts in
        // order, so the result ends with a space.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder text = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text.append(texts(((ViewGroup) v).getChildAt(i)));
        return text.toString();
    }

    @Test
    public void searchByNumbersShowsTheDrawsHoldingEveryPickedBall() throws Exception {
        // The expected hits are the draws holding both 7 and 23, computed from the server data
        // rather than through the app.
        JsonArray expected = ResultsData.load().searchHits(Arrays.asList(7, 23));
        MainActivity activity = open("Search by Numbers");
        tapBalls(activity, 7, 23);
        waitFor(() -> "Search Results".equals(String.valueOf(activity.getSupportActionBar().getTitle())));
        // The extra idle lets the adapter receive the answer after the title has changed.
        ShadowLooper.idleMainLooper();
        RecyclerView list = found(activity);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        String first = expected.get(0).getAsJsonObject().get("gameDate").getAsString() + " "
                + expected.get(0).getAsJsonObject().get("gameName").getAsString();
        // The first row must begin with the first hit's gameDate and gameName, separated by a
        // space.
        assertTrue(texts(list.getChildAt(0)).startsWith(first));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.secondaryList)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyMessage).getVisibility());
    }

    @Test
    public void searchByDateShowsThatDaysDrawOfTheGameOrTheEmptyMessage() throws Exception {
        LocalDate day = LocalDate.of(2026, 6, 1);
        JsonArray expected = ResultsData.load().searchHistory(day, "Teatime");
        // Spinner entry 1 must be the game the expected query names, Teatime. The picked day is
        // built at the start of day in the system zone, which is how the picker holds dates.
        MainActivity activity = open("Search by Date");
        ((Spinner) activity.findViewById(R.id.gameSpinner)).setSelection(1);
        ((CalendarPickerView) activity.findViewById(R.id.calendarPicker))
                .selectDate(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        activity.findViewById(R.id.buttonSearch).performClick();
        waitFor(() -> "Search Results".equals(String.valueOf(activity.getSupportActionBar().getTitle())));
        assertEquals(1, expected.size());
        // The 19 characters cover the first row's date, a space and the game name.
        assertEquals("01 Jun 2026 Teatime", texts(found(activity).getChildAt(0)).substring(0, 19));
        assertEquals(expected.size(), found(activity).getAdapter().getItemCount());

        // a day before the draws: the server answers an empty list
        activity.openScreen("Search by Date");
        ShadowLooper.idleMainLooper();
        ((CalendarPickerView) activity.findViewById(R.id.calendarPicker))
                .selectDate(Date.from(LocalDate.of(2016, 1, 2).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        activity.findViewById(R.id.buttonSearch).performClick();
        waitFor(() -> "Search Results".equals(String.valueOf(activity.getSupportActionBar().getTitle())));
        // With no draws, the empty message shows and the result list has no adapter at all.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyMessage).getVisibility());
        assertEquals(null, found(activity).getAdapter());
    }

    /** A server error (here 404) shows ServerErrorDialogFragment; no server at all shows ConfirmDialogFragment. */
    @Test
    public void failedSearchesShowTheirDialogs() throws Exception {
        // The extra path makes the server answer 404, which shows ServerErrorDialogFragment.
        pointAt(server.url() + "/nothing-here");
        MainActivity activity = open("Search by Numbers");
        tapBalls(activity, 3, 4);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("server_error_dialog") != null);
        assertDialog(activity, "server_error_dialog", ServerErrorDialogFragment.class, R.string.helpTwoMessage);

        // After stop, the same address has no server listening, so the request fails to connect
        // and ConfirmDialogFragment shows instead.
        server.stop();
        pointAt(server.url());
        MainActivity second = open("Search by Date");
        // The date search is sent without picking a date or game, so it uses the screen's
        // defaults.
        second.findViewById(R.id.buttonSearch).performClick();
        waitFor(() -> second.getSupportFragmentManager().findFragmentByTag("download_result_dialog") != null);
        assertDialog(second, "download_result_dialog", ConfirmDialogFragment.class, R.string.confirmMessage);
    }

    /**
     * Answers that arrive once a notification opened another screen are dropped; once the app is in
     * the background an error shows no dialog, and found draws show on the return.
     */
    @Test
    public void answersAfterTheSearchScreenIsLeftOrTheAppStoppedCrashNothing() throws Exception {
        // A one-element array lets the listener lambda count finished search requests, whatever
        // their outcome.
        int[] answers = {0};
        RequestManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue()
                .addRequestFinishedListener(request -> answers[0] += request.getUrl().contains("/api/UK49Search") ? 1 : 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.openScreen("Search by Numbers");
        ShadowLooper.idleMainLooper();
        tapBalls(activity, 7, 23);
        activity.openScreen("Search by Date");
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.buttonSearch).performClick();
        // The app leaves for the lunch screen before either answer arrives. The wait then needs
        // both search answers, and the title must still be the lunch screen, so the late answers
        // changed nothing.
        activity.openScreen("LUNCHTIME Results"); // as a tapped results notification does
        activity.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> answers[0] == 2);
        assertEquals("LUNCHTIME Results", activity.getSupportActionBar().getTitle());

        // Four rounds run: each screen once against the 404 path and once against the working
        // server.
        for (String screen : new String[] {"Search by Numbers", "Search by Date"})
            for (String base : new String[] {server.url() + "/nothing-here", server.url()}) {
                pointAt(base);
                activity.openScreen(screen);
                ShadowLooper.idleMainLooper();
                // The search is sent while the activity is stopped, so its answer arrives in the
                // background.
                controller.pause().stop();
                // A copy of the count is taken, since the lambda below needs an effectively final
                // value.
                int answered = answers[0];
                if (screen.endsWith("Numbers")) tapBalls(activity, 7, 23); else activity.findViewById(R.id.buttonSearch).performClick();
                waitFor(() -> answers[0] == answered + 1);
                controller.restart().resume();
                ShadowLooper.idleMainLooper();
                // No error dialog may appear after the return, even in the 404 rounds. Found draws
                // show Search Results, while a failed search leaves the search screen's title.
                assertNull(activity.getSupportFragmentManager().findFragmentByTag("server_error_dialog"));
                assertEquals(base.equals(server.url()) ? "Search Results" : screen, activity.getSupportActionBar().getTitle());
            }
    }

    private static void assertDialog(MainActivity activity, String tag, Class<?> type, int message) {
        // Idles first so the dialog's pending show runs before its state is read.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals(type, dialog.getClass());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(activity.getString(message),
                ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
