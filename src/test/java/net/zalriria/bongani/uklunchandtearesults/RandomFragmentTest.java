/*
 * Opens the random generator from MainActivity's drawer and checks its tickets, how the banker
 * spinner displays its number, and its settings screen. The per-position rules are written to the
 * default SharedPreferences before the screen opens. Tickets are read back by tapping Share and
 * parsing the text of the chooser intent that Robolectric records. The helpers open screens
 * through onNavigationItemSelected, choose spinner entries by their text, and after each action
 * run the main looper for 100 ms so posted and delayed work completes.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.lotto.R;

/** The random generator and its settings, opened from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class RandomFragmentTest {
    // Per position: high/low and odd/even. Positions 1 and 2 share one rule, so a pair drawn in
    // either order must still count once.
    private static final String[][] RULES = {{"Low", "Odd"}, {"Low", "Odd"}, {"High", "Even"}, {"High", "Any"},
            {"Any", "Odd"}, {"Low", "Any"}};

    @Test
    public void everyPickCountAndBankerSharesTicketsThatKeepTheRules() {
        // Keys run from 1 to 6, with RULES[p] stored under position p + 1.
        SharedPreferences.Editor rules = PreferenceManager.getDefaultSharedPreferences(
                org.robolectric.RuntimeEnvironment.getApplication()).edit();
        for (int p = 0; p < 6; p++)
            rules.putString("spinner_high_low_" + (p + 1), RULES[p][0]).putString("spinner_odd_even_" + (p + 1), RULES[p][1]);
        rules.apply();
        MainActivity activity = open(R.id.menuRandom);
        assertEquals("Random Generator", activity.getSupportActionBar().getTitle().toString());
        // Registers one activity for plain-text ACTION_SEND, so a package manager lookup for
        // sharing finds a target.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "some.messenger";
        sharer.activityInfo.name = "some.messenger.Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);

        select(activity, R.id.ticketsSpinner, "10 tickets");
        select(activity, R.id.bankerSpinner, "7");
        String[] picks = activity.getResources().getStringArray(R.array.pick_counts);
        for (String pick : picks) {
            select(activity, R.id.pickCountSpinner, pick);
            boolean banker = pick.contains("banker");
            // Entry "2 + banker" gives 2 + 1 = 3 numbers per ticket; an entry without banker gives
            // just its leading digit.
            int size = Integer.parseInt(pick.substring(0, 1)) + (banker ? 1 : 0);
            // "1 + banker" leaves 11 numbers (1-23 odd, less 7) for 10 tickets: duplicates are retried
            for (int round = 0; round < 15; round++) {
                // Each round runs a fresh draw, because the numbers are random and a broken rule
                // may show up only in some draws.
                activity.findViewById(R.id.fab).performClick();
                List<List<Integer>> tickets = share(activity);
                assertEquals(pick, 10, tickets.size());
                // The list on screen must hold as many tickets as the shared text.
                assertEquals(10, ((RecyclerView) activity.findViewById(R.id.resultsView)).getAdapter().getItemCount());
                Set<Set<Integer>> distinct = new HashSet<>();
                for (List<Integer> ticket : tickets) {
                    // A set of the same size shows that no number repeats inside a ticket.
                    assertEquals(pick + " " + ticket, size, new HashSet<>(ticket).size());
                    // Tickets are compared as sets, so the same numbers in a different order count
                    // as a repeat.
                    assertTrue(pick + " repeats " + ticket, distinct.add(new HashSet<>(ticket)));
                    for (int p = 0; p < size; p++) {
                        int n = ticket.get(p);
                        // With a banker, the last position always holds the chosen banker, 7.
                        if (banker && p == size - 1) {
                            assertEquals(7, n);
                            continue;
                        }
                        String highLow = RULES[p][0], oddEven = RULES[p][1];
                        assertTrue(pick + " " + ticket, n >= 1 && n <= 49 && n != (banker ? 7 : 0));
                        // High means 25 to 49 and Low means 1 to 24; Any passes both checks, as
                        // does Any for odd/even.
                        assertTrue(pick + " " + ticket, !highLow.equals("High") || n >= 25);
                        assertTrue(pick + " " + ticket, !highLow.equals("Low") || n <= 24);
                        assertTrue(pick + " " + ticket, !oddEven.equals("Odd") || n % 2 == 1);
                        assertTrue(pick + " " + ticket, !oddEven.equals("Even") || n % 2 == 0);
                    }
                }
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void bankerSpinnerShowsItsNumberBesideTheSettingsButton() {
        // Native graphics and a fixed screen size give real text layout, so the ellipsis count
        // below is measured rather than left at zero.
        MainActivity activity = open(R.id.menuRandom);
        select(activity, R.id.pickCountSpinner, "2 + banker");
        for (String banker : new String[] {"7", "49"}) {
            select(activity, R.id.bankerSpinner, banker);
            TextView shown = (TextView) ((Spinner) activity.findViewById(R.id.bankerSpinner)).getSelectedView();
            assertEquals(banker, shown.getText().toString());
            // No ellipsis on the first line means the spinner shows the whole number, two digits
            // included for 49.
            assertEquals(banker, 0, shown.getLayout().getEllipsisCount(0));
        }
    }

    @Test
    public void settingsScreenSavesAndRestoresItsChoices() {
        MainActivity activity = open(R.id.menuRandom);
        activity.findViewById(R.id.settingsButton).performClick();
        idle();
        assertEquals("Random Settings", activity.getSupportActionBar().getTitle().toString());
        // Choosing an entry saves it at once, with no save step, as the preference reads show.
        select(activity, R.id.spinnerHighLow3, "High");
        select(activity, R.id.spinnerOddEven3, "Even");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("High", preferences.getString("spinner_high_low_3", null));
        assertEquals("Even", preferences.getString("spinner_odd_even_3", null));

        activity.findViewById(R.id.buttonBack).performClick();
        idle();
        assertEquals("Random Generator", activity.getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.settingsButton).performClick();
        idle();
        // Going back and reopening the settings must restore the saved choices, while the
        // untouched position 2 stays Any.
        assertEquals("High", ((Spinner) activity.findViewById(R.id.spinnerHighLow3)).getSelectedItem());
        assertEquals("Even", ((Spinner) activity.findViewById(R.id.spinnerOddEven3)).getSelectedItem());
        assertEquals("Any", ((Spinner) activity.findViewById(R.id.spinnerHighLow2)).getSelectedItem());

        // Reset writes Any back to the saved preferences as well as to the screen.
        activity.findViewById(R.id.buttonReset).performClick();
        idle();
        assertEquals("Any", preferences.getString("spinner_high_low_3", null));
        assertEquals("Any", preferences.getString("spinner_odd_even_3", null));
    }

    static MainActivity open(int menuId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The item is selected by calling the listener directly, without opening the drawer.
        activity.onNavigationItemSelected(
                ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.navigationView))
                        .getMenu().findItem(menuId));
        idle();
        return activity;
    }

    static void idle() {
        // Advancing the clock by 100 ms also runs main-thread work posted with a delay of up to
        // that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void select(MainActivity activity, int spinnerId, String entry) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Every entry is compared, so if two match, the later one stays selected; if none match,
        // the assertion below fails.
        for (int i = 0; i < spinner.getCount(); i++)
            if (entry.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        assertEquals(entry, spinner.getSelectedItem());
        idle();
    }

    /** Taps Share and reads the tickets back from the text the chooser carries. */
    private static List<List<Integer>> share(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.shareMenuItem);
        // The share action is started for a result, so the chooser appears among activities
        // started for result.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text sits on the intent wrapped inside the chooser's EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Here are random "));
        List<List<Integer>> tickets = new ArrayList<>();
        for (String line : text.split("\\R"))
            if (line.matches("\\d+( - \\d+)*\\.")) {
                List<Integer> ticket = new ArrayList<>();
                for (String n : line.replace(".", "").split(" - ")) ticket.add(Integer.valueOf(n));
                tickets.add(ticket);
            }
        return tickets;
    }
}
