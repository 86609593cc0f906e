package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.lotto.R;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

/** Each statistics screen opened from the drawer shows the rows its task loads from the table its argument names. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreensTest {
    private MainActivity activity;

    /** A row of named integer columns, as "column=value" pairs. */
    static void insert(MainActivity activity, String table, String... columns) {
        ContentValues row = new ContentValues();
        for (String column : columns) row.put(column.split("=")[0], Integer.parseInt(column.split("=")[1]));
        activity.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), row);
    }

    /** Taps the drawer entry with this title. */
    void open(String title) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        menu.performIdentifierAction(ShowApp.find(menu, title).getItemId(), 0);
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the rows of the list with this id once the load has shown count rows, rows separated by "|". */
    String rows(int listId, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() != count
                || list.getChildCount() != count); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(listId);
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) texts.append(i > 0 ? "|" : "").append(text(list.getChildAt(i)).trim());
        return texts.toString();
    }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder text = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text.append(text(((ViewGroup) v).getChildAt(i)));
        return text.toString();
    }

    String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void pairsShowTheirGamesPairHitsWithOrWithoutTheBonus() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        insert(activity, "lunchpairhits", "num1=4", "num2=17", "hits=3");
        insert(activity, "lunchpairhits", "num1=9", "num2=40", "hits=5");
        insert(activity, "lunchpairhitsexcludebonus", "num1=1", "num2=2", "hits=2");
        insert(activity, "teapairhits", "num1=10", "num2=20", "hits=4");
        insert(activity, "teapairhitsexcludebonus", "num1=30", "num2=31", "hits=6");
        insert(activity, "teapairhitsexcludebonus", "num1=5", "num2=6", "hits=7");
        open("Lunch pairs. Last 50 draws");
        assertEquals("Lunch pairs. Last 50 draws", title());
        assertEquals("5 hits|3 hits", rows(R.id.recycler_view, 2));
        ((android.widget.Spinner) activity.findViewById(R.id.pairs_bonus_spinner)).setSelection(1);
        assertEquals("2 hits", rows(R.id.recycler_view, 1));
        open("Tea pairs. Last 50 draws");
        assertEquals("Tea pairs. Last 50 draws", title());
        assertEquals("4 hits", rows(R.id.recyclerView, 1));
        ((android.widget.Spinner) activity.findViewById(R.id.bonusSpinner)).setSelection(1);
        assertEquals("7 hits|6 hits", rows(R.id.recyclerView, 2));
    }

    @Test
    public void tripletsShowTheirGamesTripleHits() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        insert(activity, "lunchtriplehits", "num1=1", "num2=2", "num3=3", "hits=2");
        insert(activity, "lunchtriplehits", "num1=4", "num2=5", "num3=6", "hits=4");
        insert(activity, "teatriplehits", "num1=7", "num2=8", "num3=9", "hits=3");
        open("Lunch triplets. Last 100 draws");
        assertEquals("Lunch triplets. Last 100 draws", title());
        assertEquals("4 hits|2 hits", rows(R.id.tripletsRecycler, 2));
        open("Tea triplets. Last 100 draws");
        assertEquals("Tea triplets. Last 100 draws", title());
        assertEquals("3 hits", rows(R.id.tripletsRecycler, 1));
    }
}
