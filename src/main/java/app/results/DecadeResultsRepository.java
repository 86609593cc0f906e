/*
 * Reads every lunch and tea draw from the app's content provider and regroups each draw's balls
 * into five decade bands (0–9, 10–19, 20–29, 30–39, 40–49), with one Category per band.
 * loadResults rebuilds the shared static categories list from scratch. It runs each cursor row
 * through the five format methods to get that band's balls as a space-separated string. It then
 * turns the string back into a DrawResult with parseDraw or, when the band is empty, into a
 * placeholder from createEmptyDraw. Finally it posts the list to the LiveData returned by
 * getResults, so callers observe getResults and call loadResults to refresh.
 */
package app.results;

import static data.CategoryStore.categories;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import net.zalriria.bongani.uklunchandtearesults.HSApplication;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import model.Category;
import model.DrawResult;

public class DecadeResultsRepository {

    /**
     * Set lazily by getInstance; it is volatile so the unsynchronized first null check sees a
     * fully constructed repository.
     */
    static volatile DecadeResultsRepository instance;

    /**
     * Receives the shared categories list at the end of each loadResults and holds no value until
     * the first load posts one.
     */
    private MutableLiveData<List<Category>> results;

    /**
     * Content URIs of the lunch and tea tables under the provider's base URI; both tables are
     * queried with the same eight-column projection.
     */
    Uri lunchUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults");
    Uri teaUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults");

    public DecadeResultsRepository() {
        results = new MutableLiveData<>();
    }

    /**
     * Collects the balls below 10, each preceded by a space, in getBalls order: balls 3, 12, 7
     * give " 3 7". An empty string means the draw has no ball in this band.
     */
    private String formatBallsUnder10(DrawResult result) {
        String formatted = "";
        List<Integer> balls = result.getBalls();
        for (int i = 0; i < balls.size(); i++) {
            if (balls.get(i) < 10) {
                formatted += " " + balls.get(i);
            }
        }
        return formatted;
    }

    /**
     * Same pattern for 10 to 19 inclusive. The paired bounds keep the five bands disjoint, so each
     * ball from 0 to 49 lands in exactly one band and values of 50 or more land in none.
     */
    private String formatBalls10To19(DrawResult result) {
        String formatted = "";
        List<Integer> balls = result.getBalls();
        for (int i = 0; i < balls.size(); i++) {
            if (balls.get(i) > 9 && balls.get(i) < 20) {
                formatted += " " + balls.get(i);
            }
        }
        return formatted;
    }

    /**
     * Covers 20 to 29 inclusive; for example, balls 3, 25, 29 give " 25 29".
     */
    private String formatBalls20To29(DrawResult result) {
        String formatted = "";
        List<Integer> balls = result.getBalls();
        for (int i = 0; i < balls.size(); i++) {
            if (balls.get(i) > 19 && balls.get(i) < 30) {
                formatted += " " + balls.get(i);
            }
        }
        return formatted;
    }

    /**
     * Covers 30 to 39 inclusive; output order follows getBalls order, not numeric order.
     */
    private String formatBalls30To39(DrawResult result) {
        String formatted = "";
        List<Integer> balls = result.getBalls();
        for (int i = 0; i < balls.size(); i++) {
            if (balls.get(i) > 29 && balls.get(i) < 40) {
                formatted += " " + balls.get(i);
            }
        }
        return formatted;
    }

    /**
     * Covers 40 to 49 inclusive, the highest band, so a ball above 49 is kept in no band.
     */
    private String formatBalls40To49(DrawResult result) {
        String formatted = "";
        List<Integer> balls = result.getBalls();
        for (int i = 0; i < balls.size(); i++) {
            if (balls.get(i) > 39 && balls.get(i) < 50) {
                formatted += " " + balls.get(i);
            }
        }
        return formatted;
    }

    /**
     * Placeholder for a band with no balls in a draw. It keeps the date so the entry still lines
     * up with its draw, and marks emptiness with ball1 set to 0; the other balls stay as the
     * no-argument DrawResult constructor leaves them.
     */
    private DrawResult createEmptyDraw(String drawDate) {
        DrawResult drawResult = new DrawResult();
        drawResult.setDate(drawDate);
        drawResult.setBall1(0);
        return drawResult;
    }

    /**
     * Rebuilds a DrawResult from a non-empty band string. Trimming drops the leading space added
     * by the format methods, so " 12 17" splits into "12" and "17", giving ball1 12 and ball2 17.
     * Token counts from 1 to 7 fill that many balls in order; any other count leaves every ball
     * unset.
     */
    private DrawResult parseDraw(String balls, String date) {

        DrawResult drawResult = new DrawResult();
        drawResult.setDate(date);

        balls = balls.trim();

        String[] ball = balls.split(" ");

        if (ball.length == 1) {
            drawResult.setBall1(Integer.valueOf(ball[0]));

        } else if (ball.length == 2) {
            drawResult.setBall1(Integer.valueOf(ball[0]));
            drawResult.setBall2(Integer.valueOf(ball[1]));

        } else if (ball.length == 3) {
            drawResult.setBall1(Integer.valueOf(ball[0]));
            drawResult.setBall2(Integer.valueOf(ball[1]));
            drawResult.setBall3(Integer.valueOf(ball[2]));

        } else if (ball.length == 4) {
            drawResult.setBall1(Integer.valueOf(ball[0]));
            drawResult.setBall2(Integer.valueOf(ball[1]));
            drawResult.setBall3(Integer.valueOf(ball[2]));
            drawResult.setBall4(Integer.valueOf(ball[3]));

        } else if (ball.length == 5) {
            drawResult.setBall1(Integer.valueOf(ball[0]));
            drawResult.setBall2(Integer.valueOf(ball[1]));
            drawResult.setBall3(Integer.valueOf(ball[2]));
            drawResult.setBall4(Integer.valueOf(ball[3]));
            drawResult.setBall5(Integer.valueOf(ball[4]));

        } else if (ball.length == 6) {
            drawResult.setBall1(Integer.valueOf(ball[0]));
            drawResult.setBall2(Integer.valueOf(ball[1]));
            drawResult.setBall3(Integer.valueOf(ball[2]));
            drawResult.setBall4(Integer.valueOf(ball[3]));
            drawResult.setBall5(Integer.valueOf(ball[4]));
            drawResult.setBall6(Integer.valueOf(ball[5]));

        } else if (ball.length == 7) {
            drawResult.setBall1(Integer.valueOf(ball[0]));
            drawResult.setBall2(Integer.valueOf(ball[1]));
            drawResult.setBall3(Integer.valueOf(ball[2]));
            drawResult.setBall4(Integer.valueOf(ball[3]));
            drawResult.setBall5(Integer.valueOf(ball[4]));
            drawResult.setBall6(Integer.valueOf(ball[5]));
            drawResult.setBall7(Integer.valueOf(ball[6]));

        }
        return drawResult;
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner check stops two
     * racing first callers from each creating a repository.
     */
    public static DecadeResultsRepository getInstance() {

        if (instance == null) {
            synchronized (DecadeResultsRepository.class) {
                if (instance == null) {
                    instance = new DecadeResultsRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized because it clears and refills the static categories list in place, and
     * overlapping loads would otherwise interleave their adds. The list posted at the end is that
     * same shared object, not a copy.
     */
    public synchronized void loadResults() {

        // Starting from empty leaves exactly five categories in band order, and the get(0) to
        // get(4) calls below depend on that order.
        categories.clear();

        categories.add(new Category("0_9 - swipe left ",
                new ArrayList<DrawResult>(),
                new ArrayList<DrawResult>()));

        categories.add(new Category("10_19 - swipe left or right",
                new ArrayList<DrawResult>(),
                new ArrayList<DrawResult>()));

        categories.add(new Category("20_29 - swipe left or right",
                new ArrayList<DrawResult>(),
                new ArrayList<DrawResult>()));

        categories.add(new Category("30_39 - swipe left or right",
                new ArrayList<DrawResult>(),
                new ArrayList<DrawResult>()));

        categories.add(new Category("40_49 - swipe right",
                new ArrayList<DrawResult>(),
                new ArrayList<DrawResult>()));

        Cursor lunchCursor;

        // Columns 0 to 6 are ball1 to ball7 and column 7 is the date; the getInt and getString
        // indices below rely on this order.
        String lunchProjection[] = {"ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date"};
        String sortOrderLunch;

        // The preference defaults to true, which sorts by row id descending, while false sorts
        // ascending. The category lists keep cursor order, so this setting decides the order of
        // their entries.
        boolean isSortLunchAscDescBoolean = PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_lunch_asc_desc_boolean", true);

        if (isSortLunchAscDescBoolean) {
            sortOrderLunch = BaseColumns._ID + " DESC";
        } else {
            sortOrderLunch = BaseColumns._ID + " ASC";
        }

        lunchCursor = HSApplication.getAppContext().getContentResolver().query(
                lunchUri, lunchProjection, null, null, sortOrderLunch);

        // A null cursor or an empty table skips the loop and leaves the five lunch lists empty.
        if (lunchCursor != null && lunchCursor.moveToFirst()) {
            do {
                // Holds all seven balls of the row and is used only to split them into bands.
                DrawResult result = new DrawResult(lunchCursor.getString(7), lunchCursor.getInt(0), lunchCursor.getInt(1), lunchCursor.getInt(2), lunchCursor.getInt(3),
                        lunchCursor.getInt(4), lunchCursor.getInt(5), lunchCursor.getInt(6));

                String balls0To9 = formatBallsUnder10(result);
                String balls10To19 = formatBalls10To19(result);
                String balls20To29 = formatBalls20To29(result);
                String balls30To39 = formatBalls30To39(result);
                String balls40To49 = formatBalls40To49(result);

                // Each row adds exactly one entry to every band's lunch list, either placeholder
                // or real, so position i in all five lists refers to the same draw. Example: balls
                // 3, 12, 17, 25, 38, 41, 44 give " 3", " 12 17", " 25", " 38" and " 41 44". A draw
                // with no ball under 10 gives band 0 a placeholder.
                if (balls0To9.trim().isEmpty()) {
                    categories.get(0).addLunchDraw(createEmptyDraw(lunchCursor.getString(7)));
                } else {

                    DrawResult newResult0 = parseDraw(balls0To9, lunchCursor.getString(7));
                    categories.get(0).addLunchDraw(newResult0);
                }

                if (balls10To19.trim().isEmpty()) {
                    categories.get(1).addLunchDraw(createEmptyDraw(lunchCursor.getString(7)));
                } else {

                    DrawResult newResult10 = parseDraw(balls10To19, lunchCursor.getString(7));
                    categories.get(1).addLunchDraw(newResult10);
                }

                if (balls20To29.trim().isEmpty()) {
                    categories.get(2).addLunchDraw(createEmptyDraw(lunchCursor.getString(7)));
                } else {

                    DrawResult newResult20 = parseDraw(balls20To29, lunchCursor.getString(7));
                    categories.get(2).addLunchDraw(newResult20);
                }

                if (balls30To39.trim().isEmpty()) {
                    categories.get(3).addLunchDraw(createEmptyDraw(lunchCursor.getString(7)));
                } else {

                    DrawResult newResult30 = parseDraw(balls30To39, lunchCursor.getString(7));
                    categories.get(3).addLunchDraw(newResult30);
                }

                if (balls40To49.trim().isEmpty()) {
                    categories.get(4).addLunchDraw(createEmptyDraw(lunchCursor.getString(7)));
                } else {

                    DrawResult newResult40 = parseDraw(balls40To49, lunchCursor.getString(7));
                    categories.get(4).addLunchDraw(newResult40);
                }

            } while (lunchCursor.moveToNext());
        }


        // The lunch cursor is closed once iteration ends, including when it was empty; the tea
        // pass opens its own cursor.
        if (lunchCursor != null) lunchCursor.close();

        Cursor teaCursor;

        String teaProjection[] = {"ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date"};
        String sortOrderTea;

        // Tea order has its own preference, also defaulting to descending, so the lunch and tea
        // lists can be sorted differently.
        boolean isSortTeaAscDescBoolean = PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_tea_asc_desc_boolean", true);

        if (isSortTeaAscDescBoolean) {
            sortOrderTea = BaseColumns._ID + " DESC";
        } else {
            sortOrderTea = BaseColumns._ID + " ASC";
        }

        teaCursor = HSApplication.getAppContext().getContentResolver().query(
                teaUri, teaProjection, null, null, sortOrderTea);

        // Same banding as the lunch pass, but entries go to each category's tea list. The lunch
        // and tea lists are filled independently and can differ in length.
        if (teaCursor != null && teaCursor.moveToFirst()) {
            do {

                DrawResult result = new DrawResult(teaCursor.getString(7), teaCursor.getInt(0), teaCursor.getInt(1), teaCursor.getInt(2), teaCursor.getInt(3),
                        teaCursor.getInt(4), teaCursor.getInt(5), teaCursor.getInt(6));

                String balls0To9 = formatBallsUnder10(result);
                String balls10To19 = formatBalls10To19(result);
                String balls20To29 = formatBalls20To29(result);
                String balls30To39 = formatBalls30To39(result);
                String balls40To49 = formatBalls40To49(result);

                if (balls0To9.trim().isEmpty()) {
                    categories.get(0).addTeaDraw(createEmptyDraw(teaCursor.getString(7)));
                } else {

                    DrawResult newResult0 = parseDraw(balls0To9, teaCursor.getString(7));
                    categories.get(0).addTeaDraw(newResult0);
                }

                if (balls10To19.trim().isEmpty()) {
                    categories.get(1).addTeaDraw(createEmptyDraw(teaCursor.getString(7)));
                } else {

                    DrawResult newResult10 = parseDraw(balls10To19, teaCursor.getString(7));
                    categories.get(1).addTeaDraw(newResult10);
                }

                if (balls20To29.trim().isEmpty()) {
                    categories.get(2).addTeaDraw(createEmptyDraw(teaCursor.getString(7)));
                } else {

                    DrawResult newResult20 = parseDraw(balls20To29, teaCursor.getString(7));
                    categories.get(2).addTeaDraw(newResult20);
                }

                if (balls30To39.trim().isEmpty()) {
                    categories.get(3).addTeaDraw(createEmptyDraw(teaCursor.getString(7)));
                } else {

                    DrawResult newResult30 = parseDraw(balls30To39, teaCursor.getString(7));
                    categories.get(3).addTeaDraw(newResult30);
                }

                if (balls40To49.trim().isEmpty()) {
                    categories.get(4).addTeaDraw(createEmptyDraw(teaCursor.getString(7)));
                } else {

                    DrawResult newResult40 = parseDraw(balls40To49, teaCursor.getString(7));
                    categories.get(4).addTeaDraw(newResult40);
                }

            } while (teaCursor.moveToNext());
        }

        if (teaCursor != null) teaCursor.close();

        // postValue delivers on the main thread, so this method may run on a background thread. If
        // several values are posted before delivery, observers receive only the latest.
        results.postValue(categories);
    }

    public LiveData<List<Category>> getResults() {
        return results;
    }
}
