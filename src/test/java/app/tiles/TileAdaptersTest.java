/*
 * Tests the app's list adapters by building one row the way RecyclerView does: a view holder is
 * created for the row's view type and then bound. ArrayAdapter and expandable adapters are used
 * through getView. marks flattens the row in layout order into a string. Each image is turned back
 * into a letter and number by inverting ImageResolver.image over every known value, and each text
 * is added after a bar. Fixtures are the six-draw pattern, used for the rules that look at
 * neighbouring rows, plus small lists built in each test. Item counts are checked next to the
 * highlights.
 */
package app.tiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lotto.LayoutIds;
import model.ArrayItem;
import model.DrawResult;
import model.ImageResolver;

/**
 * Which balls the list rows highlight: each row's images read back as H (highlighted), P (plain)
 * or A (alternate highlight) followed by the number shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TileAdaptersTest {
    /**
     * One Activity serves as the context for every adapter; parent is only the ViewGroup passed
     * when rows are inflated.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup parent = new FrameLayout(activity);

    /**
     * Needs at least seven values; the date is always "d", which is why most rows end in "| d".
     */
    private static DrawResult draw(int... b) {
        return new DrawResult("d", b[0], b[1], b[2], b[3], b[4], b[5], b[6]);
    }

    private static List<DrawResult> draws(int[]... rows) {
        List<DrawResult> list = new ArrayList<>();
        for (int[] row : rows) {
            list.add(draw(row));
        }
        return list;
    }

    /** The row at position, created and bound as the RecyclerView does. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private View row(RecyclerView.Adapter adapter, int position) {
        // Passing getItemViewType lets adapters that have several row layouts inflate the one that
        // belongs at that position.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The images of a row, e.g. "H3 P19", and its texts after a bar. */
    private static String marks(View view) {
        // Maps every resource id that ImageResolver.image returns back to a label such as "H3".
        // The values cover the header codes 101 to 106 and 108, the blank -100 and the balls 0 to
        // 49. An id missing from the map prints as "null".
        Map<Integer, String> names = new HashMap<>();
        List<Integer> values = new ArrayList<>(Arrays.asList(101, 102, 103, 104, 105, 106, 108, -100));
        for (int i = 0; i < 50; i++) values.add(i);
        for (int v : values) {
            // Style 0, 1 and 2 become H, P and A through "HPA".charAt(p).
            for (int p = 0; p < 3; p++) names.put(ImageResolver.image(v, p), "HPA".charAt(p) + "" + v);
        }
        StringBuilder images = new StringBuilder(), texts = new StringBuilder();
        collect(view, names, images, texts);
        // Images " H3 P19" and texts " d" give "H3 P19 | d". A row with only a title text gives "|
        // 3 numbers", because the final trim removes the leading space.
        return (images.toString().trim() + " |" + texts).trim();
    }

    private static void collect(View view, Map<Integer, String> names, StringBuilder images, StringBuilder texts) {
        Drawable image = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        // Returning here means a cleared slot leaves no mark at all, not even a blank.
        if (image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap() == null) {
            return; // a slot cleared with setImageBitmap(null)
        }
        if (image != null) {
            // getCreatedFromResId is the resource id the drawable was loaded from, which the map
            // turns back into letter and number.
            images.append(' ').append(names.get(shadowOf(image).getCreatedFromResId()));
        } else if (view instanceof TextView) {
            texts.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names, images, texts);
            }
        }
    }

    // rows 0-5; row 2 is the one the neighbour rules are checked on
    private final List<DrawResult> pattern = draws(
            new int[]{1, 2, 3, 4, 5, 6, 7},
            new int[]{20, 21, 22, 23, 24, 25, 26},
            new int[]{3, 19, 24, 40, 28, 13, 46},
            new int[]{41, 42, 43, 44, 45, 47, 48},
            new int[]{14, 30, 8, 9, 10, 11, 38},
            new int[]{15, 16, 17, 18, 27, 29, 5});

    @Test
    public void rowsAboveAndBelowDecideTheHighlights() {
        // The row's only text is its date, "d".
        String one = " | d";
        // 24 is the only ball of row 2 that is also drawn in row 1 or row 3.
        assertEquals("P3 P19 H24 P40 P28 P13 P46" + one, marks(row(new AdjacentDrawAdapter(activity, pattern), 2)));
        // Each of 19, 24, 40 and 46 has a number one away in row 1 or row 3 (20, 23, 41, 45),
        // which none of the plain balls has.
        assertEquals("P3 H19 H24 H40 P28 P13 H46" + one, marks(row(new NumericResultsAdapter(activity, pattern), 2)));
        // The four highlighted balls are exactly the even ones of row 2.
        assertEquals("P3 P19 H24 H40 H28 P13 H46" + one, marks(row(new EvenTileAdapter(activity, pattern), 2)));
        assertEquals("P3 H19 P24 P40 P28 P13 P46" + one, marks(row(new ConsecutiveOddAdapter(activity, pattern), 2)));
        assertEquals("H3 P19 P24 P40 P28 H13 P46" + one, marks(row(new ShiftTileAdapter(activity, pattern), 2)));
        // two rows away
        assertEquals("H3 P19 P24 P40 P28 P13 P46" + one, marks(row(new SkipRepeatAdapter(activity, pattern), 2)));
        // 3 has 2 and 4 in row 0, and 13 has 14 in row 4; no other ball of row 2 has a number one
        // away two rows off.
        assertEquals("H3 P19 P24 P40 P28 H13 P46" + one, marks(row(new NeighborAdapter(activity, pattern), 2)));
        // Same balls as the previous rule, but shown with the alternate highlight, style 2.
        assertEquals("A3 P19 P24 P40 P28 A13 P46" + one, marks(row(new OddTileAdapter(activity, pattern), 2)));
        assertEquals("P3 P19 P24 H40 H28 P13 P46" + one, marks(row(new GridAdapter(activity, pattern), 2)));
        // 14 + 42 and 42 - 14
        assertEquals("P3 P19 P24 P40 H28 P13 P46" + one, marks(row(new SumAdapter(activity, pattern), 2)));
        // a ball that is the bonus of one of the next five draws
        assertEquals("P1 P2 P3 P4 H5 P6 P7" + one, marks(row(new ResultsAdapter(activity, pattern), 0)));
        // rows without the following rows their rule reads are not listed
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(new AdjacentDrawAdapter(activity, pattern),
                new NumericResultsAdapter(activity, pattern), new EvenTileAdapter(activity, pattern),
                new ConsecutiveOddAdapter(activity, pattern), new ShiftTileAdapter(activity, pattern))) {
            // These rules read one following row, so six draws give 6 - 1 = 5 rows.
            assertEquals(5, adapter.getItemCount());
        }
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(new SumAdapter(activity, pattern),
                new NeighborAdapter(activity, pattern), new OddTileAdapter(activity, pattern),
                new GridAdapter(activity, pattern), new NeighbourResultAdapter(activity, pattern))) {
            // These read two following rows: 6 - 2 = 4 rows.
            assertEquals(4, adapter.getItemCount());
        }
        // Only row 0 has five draws after it among six, hence a single row.
        assertEquals(1, new ResultsAdapter(activity, pattern).getItemCount());
    }

    @Test
    public void flipFlopReadsTheRowAboveFromRowOne() {
        // Four rows, so row 1 has one row before it and two after it.
        List<DrawResult> rows = draws(
                new int[]{11, 30, 31, 32, 33, 34, 35},
                new int[]{10, 20, 40, 41, 42, 43, 44},
                new int[]{11, 21, 1, 2, 3, 4, 5},
                new int[]{20, 6, 7, 8, 9, 12, 13});
        // 10: 11 is in the rows above and below; 20: in the row two below, 21 in the row between
        assertEquals("A10 A20 P40 P41 P42 P43 P44 | d", marks(row(new NeighbourResultAdapter(activity, rows), 1)));
    }

    @Test
    public void sameDrawRulesBindTheLastRowToo() {
        // With two draws, row 1 is the last one; these adapters still list and bind it.
        List<DrawResult> rows = draws(new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{5, 6, 12, 14, 33, 11, 22});
        String one = " | d";
        assertEquals("H5 H6 H12 P14 P33 H11 P22" + one, marks(row(new NeighborRowAdapter(activity, rows), 1)));
        assertEquals("P5 P6 H12 H14 P33 P11 P22" + one, marks(row(new SkipNeighborAdapter(activity, rows), 1)));
        assertEquals("P5 H6 H12 H14 P33 P11 H22" + one, marks(row(new ParityAdapter(activity, rows), 1)));
        assertEquals("H5 P6 P12 P14 H33 H11 P22" + one, marks(row(new OddNumbersAdapter(activity, rows), 1)));
        assertEquals("P5 P6 P12 P14 H33 H11 H22" + one, marks(row(new ShortHighlightIconAdapter(activity, rows), 1)));
        assertEquals("H5 P6 P12 P14 P33 H11 P22" + one, marks(row(new HighlightIconAdapter(activity, rows), 1)));
        // The given list [6, 33] is exactly what gets highlighted, wherever those numbers sit in
        // the row.
        assertEquals("P5 H6 P12 P14 H33 P11 P22" + one, marks(row(new HighlightAdapter(activity, rows, Arrays.asList(6, 33)), 1)));
        // the numbers of the newest draw, wherever they come up
        assertEquals("H5 H6 P12 P14 P33 P11 P22" + one, marks(row(new HighlightResultAdapter(activity, rows), 1)));
        // An empty list yields no rows.
        assertEquals(0, new HighlightResultAdapter(activity, new ArrayList<>()).getItemCount());
        // the six gaps between the sorted balls 5 6 11 12 14 22 33
        assertEquals("H1 H5 H1 H2 H8 H11" + one, marks(row(new GapPatternAdapter(activity, rows), 1)));
        // Both plain adapters show every ball of the row with the plain style, in draw order.
        assertEquals("P5 P6 P12 P14 P33 P11 P22" + one, marks(row(new PlainResultAdapter(activity, rows), 1)));
        assertEquals("P5 P6 P12 P14 P33 P11 P22" + one, marks(row(new PlainIconAdapter(activity, rows), 1)));
    }

    @Test
    public void resultListsShowTotalsAndSortTheMainBalls() {
        // Main balls 30+4+17+9+45+2 = 107; adding the bonus 11 gives 118.
        List<DrawResult> rows = draws(new int[]{30, 4, 17, 9, 45, 2, 11});
        // Main balls are sorted ascending (2 4 9 17 30 45) while the bonus 11 stays last.
        String balls = "H2 H4 H9 H17 H30 H45 H11 | d";
        assertEquals(balls + " Total 107 + BB = 118", marks(row(new DetailResultAdapter(activity, rows), 0)));
        assertEquals(balls + " Total 107 + BB = 118", marks(row(new TotalResultAdapter(activity, rows), 0)));
        List<model.DetailedRoll> rolls = Arrays.asList(new model.DetailedRoll("d", "Teatime", 30, 4, 17, 9, 45, 2, 11));
        assertEquals(balls + " Teatime 107 + BB = 118", marks(row(new LabelledResultAdapter(activity, rolls), 0)));
        // commit writes synchronously, so the adapter built next already sees sorting turned off
        // and keeps the draw order.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("sort_results_numerically", false).commit();
        assertEquals("H30 H4 H17 H9 H45 H2 H11 | d Total 107 + BB = 118",
                marks(row(new DetailResultAdapter(activity, rows), 0)));
    }

    @Test
    public void familyColumnsShowTheirOwnSessionWithBlankSlots() {
        // A ball of 0 shows the same blank image (-100) as slots that were never set, giving seven
        // blanks.
        DrawResult empty = new DrawResult();
        empty.setBall1(0);
        DrawResult two = new DrawResult();
        two.setBall1(3);
        two.setBall2(5);
        // The first list holds two draws and the second one draw; the nested list sizes below show
        // which list each adapter uses.
        model.Category category = new model.Category("1_8", new ArrayList<>(Arrays.asList(empty, two)), new ArrayList<>(Arrays.asList(two)));
        assertEquals("P-100 P-100 P-100 P-100 P-100 P-100 P-100 |", marks(row(new ScoreAdapter(category.getScores(), activity), 0)));
        assertEquals("H3 H5 P-100 P-100 P-100 P-100 P-100 |", marks(row(new ScoreAdapter(category.getScores(), activity), 1)));
        View lunch = row(new CategoryAdapter(Arrays.asList(category), activity), 0);
        // CategoryAdapter's inner list shows the first list of the category: two rows.
        assertEquals(2, ((RecyclerView) lunch.findViewById(app.lotto.ViewIds.categoryList)).getAdapter().getItemCount());
        View tea = row(new AlternateCategoryAdapter(Arrays.asList(category), activity), 0);
        assertEquals("1_8", ((TextView) tea.findViewById(app.lotto.ViewIds.categoryTitle)).getText().toString());
        // AlternateCategoryAdapter shows the title and the second list: one row.
        assertEquals(1, ((RecyclerView) tea.findViewById(app.lotto.ViewIds.categoryList)).getAdapter().getItemCount());
    }

    @Test
    public void hitAndSkipRowsShowBallsAndCounts() {
        models.HitItem pair = new models.HitItem();
        pair.setNum1(4);
        pair.setNum2(9);
        pair.setHits(12);
        // Both balls of the pair are highlighted, and the count is shown as "12 hits".
        assertEquals("H4 H9 | 12 hits", marks(row(new HitsAdapter(activity, Arrays.asList(pair)), 0)));
        model.HitRoll triple = new model.HitRoll();
        triple.setNum1(1);
        triple.setNum2(2);
        triple.setNum3(3);
        triple.setHits(5);
        assertEquals("H1 H2 H3 | 5 hits", marks(row(new TripleHitsAdapter(activity, Arrays.asList(triple)), 0)));
        model.CurrentSortOrders skip = new model.CurrentSortOrders();
        skip.setBallNumber(17);
        skip.setCurrentSkip(7);
        assertEquals("H17 | 7 skips", marks(row(new SkipsAdapter(activity, Arrays.asList(skip)), 0)));
        models.HistorySortOrders history = new models.HistorySortOrders();
        history.setBallNumber(8);
        history.setCurrentSkip(3);
        history.setSkip1(0);
        history.setSkip2(12);
        history.setSkip3(1);
        history.setSkip4(6);
        // The ball is highlighted, followed by the current skip and then skips 1 to 4, all plain
        // and in that order.
        assertEquals("H8 P3 P0 P12 P1 P6 |", marks(row(new SkipsHistoryAdapter(activity, Arrays.asList(history)), 0)));
    }

    @Test
    public void combinationRowsShowEveryNumberAndTheirLine() {
        assertEquals("H4 H9 | line 2", marks(row(new NumberedLineAdapter(activity, Arrays.asList(new ArrayItem(1, 2), new ArrayItem(4, 9))), 1)));
        assertEquals("H1 H2 H3 | line 1", marks(row(new TripleLineAdapter(activity, Arrays.asList(new model.Game3Result(1, 2, 3))), 0)));
        assertEquals("H1 H2 H3 H4 | line 1", marks(row(new QuadLineAdapter(activity, Arrays.asList(new model.FourNumberCombo(1, 2, 3, 4))), 0)));
        assertEquals("H1 H2 H3 H4 H5 | line 1", marks(row(new NumberedRowAdapter(activity, Arrays.asList(new model.FiveImageSet(1, 2, 3, 4, 5))), 0)));
        assertEquals("H1 H2 H3 H4 H5 H6 | line 1", marks(row(new LineRowAdapter(activity, Arrays.asList(new app.model.Game6Result(1, 2, 3, 4, 5, 6))), 0)));
        // the header rows
        assertEquals("H101 H108 |", marks(row(new PairListAdapter(activity, Arrays.asList(new ArrayItem(101, 108))), 0)));
        // Header codes 101 to 108 resolve to their own images through ImageResolver, like balls
        // do.
        assertEquals("H101 H102 H103 |", marks(row(new TripleAdapter(activity, Arrays.asList(new model.Game3Result(101, 102, 103))), 0)));
        assertEquals("H101 H102 H103 H108 |", marks(row(new ImageRowAdapter(activity, Arrays.asList(new model.FourNumberCombo(101, 102, 103, 108))), 0)));
        assertEquals("H101 H102 H103 H104 H105 |", marks(row(new FiveImageRowAdapter(activity, Arrays.asList(new model.FiveImageSet(101, 102, 103, 104, 105))), 0)));
        assertEquals("H101 H102 H103 H104 H105 H106 |", marks(row(new SixImageRowAdapter(activity, Arrays.asList(new app.model.Game6Result(101, 102, 103, 104, 105, 106))), 0)));
        // the wheel lists
        assertEquals("H4 H9 |", marks(new ImageArrayAdapter(activity, LayoutIds.pairRow, Arrays.asList(new ArrayItem(4, 9))).getView(0, null, parent)));
        // The wheel adapters are ArrayAdapters; getView with a null convertView inflates a fresh
        // row each time.
        assertEquals("H1 H2 H3 |", marks(new TripleIconAdapter(activity, LayoutIds.tripleRow, Arrays.asList(new model.Game3Result(1, 2, 3))).getView(0, null, parent)));
        assertEquals("H1 H2 H3 H4 |", marks(new QuadIconAdapter(activity, LayoutIds.quadRow, Arrays.asList(new model.FourNumberCombo(1, 2, 3, 4))).getView(0, null, parent)));
        assertEquals("H1 H2 H3 H4 H5 |", marks(new FiveIconAdapter(activity, LayoutIds.fiveRow, Arrays.asList(new model.FiveImageSet(1, 2, 3, 4, 5))).getView(0, null, parent)));
    }

    @Test
    public void savedTicketsShowAsManyBallsAsTheirSet() {
        models.TicketGroup group = new models.TicketGroup();
        group.setTitle("3 numbers ");
        // A ticket of set "3" shows only its first three balls, so its zeros leave no mark; the
        // "super18" ticket shows all six.
        group.setTickets(new ArrayList<>(Arrays.asList(new models.Ticket(4, 9, 16, 0, 0, 0, "3"),
                new models.Ticket(1, 2, 3, 4, 5, 6, "super18"))));
        DrawExpandableAdapter adapter = new DrawExpandableAdapter(activity, Arrays.asList(group));
        // The title's trailing space is removed by the trim in marks, not necessarily by the
        // adapter.
        assertEquals("| 3 numbers", marks(adapter.getGroupView(0, false, null, parent)));
        assertEquals("H4 H9 H16 |", marks(adapter.getChildView(0, 0, false, null, parent)));
        assertEquals("H1 H2 H3 H4 H5 H6 |", marks(adapter.getChildView(0, 1, false, null, parent)));
    }
}
