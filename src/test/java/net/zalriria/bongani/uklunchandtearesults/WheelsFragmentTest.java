/*
 * Checks the Wheels screen opened from MainActivity's drawer. It picks number tiles and a game
 * type, and expects Generate to list every combination of the picks of that size, which the Share
 * item then sends as text. A second test shows that switching to a smaller game type keeps only a
 * prefix of the picks. It also shows that too few picks give a toast and no list. The list, store
 * and toast are checked only after idle() runs the queued work.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static net.zalriria.bongani.uklunchandtearesults.DreamWheelFragmentTest.tile;
import static net.zalriria.bongani.uklunchandtearesults.RandomFragmentTest.idle;
import static net.zalriria.bongani.uklunchandtearesults.RandomFragmentTest.open;
import static net.zalriria.bongani.uklunchandtearesults.RandomFragmentTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import app.lotto.R;
import model.FiveImageSet;
import store.FiveNumberCombinations;

/** Wheels, opened from MainActivity's drawer: picked numbers to every combination, listed and shared. */
@RunWith(RobolectricTestRunner.class)
public class WheelsFragmentTest {
    @Test
    public void generateListsAndSharesEveryCombinationOfThePicks() {
        MainActivity activity = open(R.id.menuWheels);
        assertEquals("Wheels", activity.getSupportActionBar().getTitle().toString());
        select(activity, R.id.GAME_TYPE_SPINNER, "3 numbers");
        for (int n : new int[] {5, 12, 23, 38, 44}) activity.findViewById(tile(activity, n)).performClick();
        activity.findViewById(R.id.GENERATE_BUTTON).performClick();
        idle();
        ListView list = activity.findViewById(android.R.id.list);
        // Five picks taken three at a time give C(5,3) = 10 rows.
        assertEquals(10, list.getAdapter().getCount());

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "some.messenger";
        sharer.activityInfo.name = "some.messenger.Share";
        // A resolvable text/plain ACTION_SEND target lets the Share item start its chooser.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        shadowOf(activity).clickMenuItem(R.id.shareCombinationsItem);
        // Sharing here is started for a result, so it is read from the for-result queue.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("5 - 12 - 23.") && text.contains("23 - 38 - 44.") && text.contains("12 - 38 - 44."));
        // Each combination line ends in " - n.", so the number of pieces from the split, minus
        // one, counts the lines: 10.
        assertEquals(10, text.split(" - \\d+\\.").length - 1);
    }

    @Test
    public void aSmallerGameTypeTrimsThePicksAndTooFewPicksGenerateNothing() {
        MainActivity activity = open(R.id.menuWheels);
        select(activity, R.id.GAME_TYPE_SPINNER, "2 numbers");
        // Twenty tiles are picked while the game type is "2 numbers".
        for (int n = 1; n <= 20; n++) activity.findViewById(tile(activity, n)).performClick();
        select(activity, R.id.GAME_TYPE_SPINNER, "5 numbers");
        activity.findViewById(R.id.GENERATE_BUTTON).performClick();
        idle();
        // the first 16 picks stay: C(16, 5) combinations, none holding a trimmed number
        assertEquals(4368, FiveNumberCombinations.combinations.size());
        Set<Set<Integer>> distinct = new HashSet<>();
        for (FiveImageSet c : FiveNumberCombinations.combinations) {
            Set<Integer> numbers = new HashSet<>(java.util.Arrays.asList(c.getFirst(), c.getSecond(), c.getThird(), c.getFourth(), c.getFifth()));
            // Each combination holds five distinct numbers.
            assertEquals(5, numbers.size());
            // No combination holds a trimmed number, meaning one above 16.
            assertTrue(numbers.stream().allMatch(n -> n <= 16));
            distinct.add(numbers);
        }
        // The 4368 sets are all different, so none is repeated.
        assertEquals(4368, distinct.size());

        // Back leaves the generated list and returns to the picker.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        activity.findViewById(R.id.CLEAR_BUTTON).performClick();
        activity.findViewById(tile(activity, 7)).performClick();
        select(activity, R.id.GAME_TYPE_SPINNER, "2 numbers");
        activity.findViewById(R.id.GENERATE_BUTTON).performClick();
        idle();
        // A single pick is fewer than the two that "2 numbers" needs, so Generate only shows this
        // toast.
        assertEquals("Select 2 or more numbers", ShadowToast.getTextOfLatestToast());
        // No list view is shown after the refused generate.
        assertEquals(null, activity.findViewById(android.R.id.list));
    }
}
