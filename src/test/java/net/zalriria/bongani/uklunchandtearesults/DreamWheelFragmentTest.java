/*
 * Opens Dream Wheel from MainActivity's drawer through RandomFragmentTest's helpers, which also
 * select spinner entries and idle the main looper. The test picks tiles, generates, and checks the
 * title, the static combination stores and the rows saved in ResultsRoomDatabase. A banker run is
 * followed by a "2 numbers" run with the same picks, and the saved LiveData is polled until the
 * second run's rows arrive. After each test the database is closed and its shared instance
 * cleared.
 */
package net.zalriria.bongani.uklunchandtearesults;

import static net.zalriria.bongani.uklunchandtearesults.RandomFragmentTest.idle;
import static net.zalriria.bongani.uklunchandtearesults.RandomFragmentTest.open;
import static net.zalriria.bongani.uklunchandtearesults.RandomFragmentTest.select;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.lotto.R;
import entity.PairRow;
import model.Game3Result;
import net.zalriria.bongani.uklunchandtearesults.resultsroomdata.ResultsRoomDatabase;
import store.PairResultStore;
import store.ThreeNumberCombinations;

/** Dream Wheel, opened from MainActivity's drawer: picked numbers to every combination, saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class DreamWheelFragmentTest {
    @After
    public void closeDatabase() {
        // Closing and then setting the instance to null keeps the next test from getting this
        // closed database.
        ResultsRoomDatabase.getInstance().close();
        ResultsRoomDatabase.setInstance(null);
    }

    @Test
    public void generateSavesEveryCombinationOfThePicksAndListsThem() throws InterruptedException {
        MainActivity activity = open(R.id.menuDreamWheel);
        assertEquals("Dream Wheel", activity.getSupportActionBar().getTitle().toString());
        // with banker 30, its tile is not picked and every pair of the picks gets 30
        select(activity, R.id.spinner_ticket_type, "2 + banker");
        select(activity, R.id.spinner_banker, "30");
        // Clicking 30 while it is the banker leaves the picks at 4, 9 and 17. That gives 3 choose
        // 2 = 3 pairs, each completed with 30 into a triple.
        for (int n : new int[] {4, 9, 17, 30}) activity.findViewById(tile(activity, n)).performClick();
        activity.findViewById(R.id.generate_button).performClick();
        idle();
        // The title carries the number of combinations generated.
        assertEquals("3 Combinations", activity.getSupportActionBar().getTitle().toString());
        StringBuilder triples = new StringBuilder();
        // ThreeNumberCombinations.combinations is a static list, read directly after the
        // generation.
        for (Game3Result t : ThreeNumberCombinations.combinations)
            triples.append(t.getFirst()).append('-').append(t.getSecond()).append('-').append(t.getThird()).append(' ');
        assertEquals("4-9-30 4-17-30 9-17-30", triples.toString().trim());

        // back on the wheel the picks stay; a new generation replaces the saved one
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The picks 4, 9 and 17 are kept, so "2 numbers" again gives three combinations, now as
        // pairs.
        select(activity, R.id.spinner_ticket_type, "2 numbers");
        activity.findViewById(R.id.generate_button).performClick();
        idle();
        assertEquals("3 Combinations", activity.getSupportActionBar().getTitle().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.numbersRecycler)).getAdapter().getItemCount());
        assertEquals("4-9 4-17 9-17", pairs(PairResultStore.pairs));
        LiveData<List<PairRow>> saved = ResultsRoomDatabase.getInstance().getResultsDao().observeWheelCombinations();
        // Room LiveData only runs its query while it has an active observer, so an empty observer
        // is attached.
        saved.observeForever(rows -> { });
        // Polls up to 200 rounds of 50 ms (about ten seconds), idling the looper each round, until
        // three rows are seen.
        for (int i = 0; i < 200 && (saved.getValue() == null || saved.getValue().size() < 3); i++) {
            Thread.sleep(50);
            idle();
        }
        StringBuilder rows = new StringBuilder();
        for (PairRow row : saved.getValue()) rows.append(row.getBall1()).append('-').append(row.getBall2()).append(' ');
        // Exactly the three pairs of the second run are stored; the three triples of the first run
        // are gone.
        assertEquals("4-9 4-17 9-17", rows.toString().trim());
    }

    static int tile(MainActivity activity, int number) {
        // Looks the tile up by its resource name, e.g. "imageView17". getIdentifier returns 0 when
        // no such id exists.
        return activity.getResources().getIdentifier("imageView" + number, "id", activity.getPackageName());
    }

    static String pairs(List<model.ArrayItem> pairs) {
        // Joins each pair as "first-second", separated by spaces, e.g. "4-9 4-17 9-17".
        StringBuilder text = new StringBuilder();
        for (model.ArrayItem pair : pairs) text.append(pair.getFirst()).append('-').append(pair.getSecond()).append(' ');
        return text.toString().trim();
    }
}
