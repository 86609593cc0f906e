/*
 * Drives ResultsViewModel against the Room database under Robolectric. One test checks that each
 * clearAll followed by a save leaves only the new combinations of that size; the other checks that
 * a paged list observed from ResultsRepository follows each new generation. Writes run off the
 * test thread, so await polls a read for up to 10 seconds while idling the main looper. rows loads
 * a PagingSource once, and text turns rows into ball strings by calling their getBallN getters
 * through reflection.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lottery.dao.LotteryDao;
import entity.PairRow;
import entity.QuadRow;
import entity.QuintRow;
import entity.TripleRow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.zalriria.bongani.uklunchandtearesults.resultsroomdata.ResultsRoomDatabase;

/** Dream Wheel's Generate: clearAll() then one insert, through the view model into Room. */
@RunWith(RobolectricTestRunner.class)
public class ResultsViewModelTest {
    private ResultsViewModel viewModel;
    private LotteryDao dao;

    /**
     * A new view model is made before each test, and reads go through the DAO of the database that
     * closeDatabase closes and resets afterwards.
     */
    @Before
    public void openDatabase() {
        viewModel = new ResultsViewModel(RuntimeEnvironment.getApplication());
        dao = ResultsRoomDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).getResultsDao();
    }

    @After
    public void closeDatabase() {
        ResultsRoomDatabase.getInstance().close();
        // Clearing the stored instance keeps the next test's getDatabase from handing back this
        // closed database.
        ResultsRoomDatabase.setInstance(null);
    }

    @Test
    public void eachGenerationSavesItsCombinationsAndReplacesThePreviousOnes() {
        viewModel.clearAll();
        viewModel.savePairs(Arrays.asList(new PairRow(1, 4, 9), new PairRow(2, 4, 17), new PairRow(3, 9, 17)));
        // getWheelCombinations returns a PagingSource, which await loads and renders; a PairRow's
        // first constructor argument is not one of the balls shown, so PairRow(1, 4, 9) reads as
        // "4 9".
        await("4 9,4 17,9 17", dao::getWheelCombinations);

        viewModel.clearAll();
        viewModel.saveTriples(Arrays.asList(new TripleRow(1, 4, 9, 30), new TripleRow(2, 4, 17, 30)));
        await("4 9 30,4 17 30", dao::getWheelCombinations3);
        // The pair table reads empty after the triples were saved, so clearAll removed the earlier
        // pairs.
        assertEquals("", rows(dao.getWheelCombinations()));

        viewModel.clearAll();
        viewModel.saveTriples(Arrays.asList(new TripleRow(1, 2, 3, 5)));
        await("2 3 5", dao::getWheelCombinations3);

        viewModel.clearAll();
        viewModel.saveQuads(Arrays.asList(new QuadRow(1, 1, 2, 3, 4)));
        await("1 2 3 4", dao::getWheelCombinations4);
        assertEquals("", rows(dao.getWheelCombinations3()));

        viewModel.clearAll();
        viewModel.saveQuints(Arrays.asList(new QuintRow(1, 1, 2, 3, 4, 5), new QuintRow(2, 1, 2, 3, 4, 6)));
        await("1 2 3 4 5,1 2 3 4 6", dao::getWheelCombinations5);
        assertEquals("", rows(dao.getWheelCombinations4()));
    }

    @Test
    public void pagedListFollowsANewGeneration() {
        // Items compare by identity and the update callback does nothing, since only the differ's
        // snapshot is read.
        AsyncPagingDataDiffer<Object> differ = new AsyncPagingDataDiffer<>(new DiffUtil.ItemCallback<Object>() {
            public boolean areItemsTheSame(@NonNull Object a, @NonNull Object b) { return a == b; }
            public boolean areContentsTheSame(@NonNull Object a, @NonNull Object b) { return a == b; }
        }, new ListUpdateCallback() {
            public void onInserted(int position, int count) { }
            public void onRemoved(int position, int count) { }
            public void onMoved(int fromPosition, int toPosition) { }
            public void onChanged(int position, int count, Object payload) { }
        });
        // The owner is held at RESUMED so the LiveData observer is active at once; createUnsafe
        // skips the registry's main-thread check.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }
            @NonNull public Lifecycle getLifecycle() { return registry; }
        };
        // Each PagingData the repository's LiveData emits is submitted to the differ under the
        // owner's lifecycle.
        new net.zalriria.bongani.uklunchandtearesults.resultsroomdata.ResultsRepository(RuntimeEnvironment.getApplication())
                .getWheelCombinations().observe(owner, data -> differ.submitData(owner.getLifecycle(), (PagingData<Object>) data));
        // The source watches its table from its first load on: generate only once that load is shown.
        int[] shown = {0};
        // Counts page updates; await compares min(count, 1) with "1", so any count of one or more
        // ends the wait.
        differ.addOnPagesUpdatedListener(() -> { shown[0]++; return kotlin.Unit.INSTANCE; });
        await("1", () -> String.valueOf(Math.min(shown[0], 1)));

        viewModel.clearAll();
        viewModel.savePairs(Arrays.asList(new PairRow(1, 4, 9), new PairRow(2, 4, 17), new PairRow(3, 9, 17)));
        // The snapshot holds the items the differ has loaded so far, rendered through text.
        await("4 9,4 17,9 17", () -> text(differ.snapshot().getItems()));
        viewModel.clearAll();
        // Room's new source drops a change that lands during its first load: insert once that load is shown.
        await("", () -> text(differ.snapshot().getItems()));
        viewModel.savePairs(Arrays.asList(new PairRow(1, 7, 8)));
        await("7 8", () -> text(differ.snapshot().getItems()));
    }

    /** Waits (up to 10 s) for the background writes to show in what {@code read} gives. */
    private static void await(String expected, Supplier<Object> read) {
        // Each round moves the main looper's clock on 50 ms and then sleeps 50 ms for background
        // threads, for at most 200 rounds; a PagingSource result is loaded fresh through rows, and
        // any other result must be a String.
        String seen = null;
        for (int i = 0; i < 200 && !expected.equals(seen); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Object value = read.get();
            seen = value instanceof PagingSource ? rows((PagingSource<?, ?>) value) : (String) value;
        }
        assertEquals(expected, seen);
    }

    /** The balls of every row a fresh load of the source gives, e.g. "4 9,4 17". */
    @SuppressWarnings("unchecked")
    private static String rows(PagingSource<?, ?> source) {
        try {
            // runBlocking lets Java call the suspending load by passing the continuation; a
            // Refresh with key 0 and load size 100 asks for the first 100 rows, and the result is
            // taken as a Page.
            Object page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    ((PagingSource<Integer, ?>) source).load(new PagingSource.LoadParams.Refresh<>(0, 100, false), continuation));
            return text(((PagingSource.LoadResult.Page<?, ?>) page).getData());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Joins rows with commas and each row's balls with spaces, calling getBall1, getBall2 and so
     * on until a getter is missing; a pair with balls 4 and 9 followed by one with 4 and 17 gives
     * "4 9,4 17".
     */
    private static String text(Iterable<?> rows) {
        StringBuilder text = new StringBuilder();
        for (Object row : rows) {
            text.append(text.length() == 0 ? "" : ",");
            for (int ball = 1; ; ball++) {
                Object value;
                try {
                    value = row.getClass().getMethod("getBall" + ball).invoke(row);
                } catch (ReflectiveOperationException noMoreBalls) {
                    break;
                }
                text.append(ball == 1 ? "" : " ").append(value);
            }
        }
        return text.toString();
    }
}
