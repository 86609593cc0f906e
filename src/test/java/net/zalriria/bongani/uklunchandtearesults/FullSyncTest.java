package net.zalriria.bongani.uklunchandtearesults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.results.ResultsLoader;
import app.results.sync.ServerAddress;
import app.tasks.RequestManager;
import model.DrawResult;
import models.LotteryResults;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import resultsserver.ResultsData;
import resultsserver.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class FullSyncTest {
    /** On start MainActivity downloads the full sync from the stand-in; the draws come back through ResultsLoader. */
    @Test
    public void startFillsEveryTableFromTheResultsServer() throws Exception {
        ResultsServer server = ResultsServer.start(0);
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(ServerAddress.PREFERENCE, server.url()).commit();
            JsonArray lunch = ResultsData.load().fullSync().get(0).getAsJsonObject().getAsJsonArray("winningNumbers");
            Robolectric.buildActivity(MainActivity.class).setup();
            awaitFullSync();
            assertTrue(everyTableFilled());
            LiveData<LotteryResults> results = ResultsLoader.getInstance().getLiveData();
            assertEquals(lunch.size(), results.getValue().getLunchResults().size());
            DrawResult newest = results.getValue().getLunchResults().get(0);
            JsonObject expected = lunch.get(lunch.size() - 1).getAsJsonObject();
            assertEquals(expected.get("gameDate").getAsString(), newest.getDrawDate());
            assertEquals(expected.get("Ball1").getAsInt(), (int) newest.getBall1());
            assertEquals(expected.get("Ball7").getAsInt(), (int) newest.getBall7());
        } finally {
            server.stop();
        }
    }

    /**
     * Waits (up to 30 s) for the full sync that MainActivity's start asked the stand-in for, and for the
     * rest of its job: it runs on past a test that does not wait, into the next test's database.
     */
    private static void awaitFullSync() throws Exception {
        ShowApp.waitFor(FullSyncTest::everyTableFilled, 600);
        MainActivity.cacheLoader.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
    }

    /** Ends the full sync a test's MainActivity asked for: an answer still on its way is dropped. */
    static void endFullSync() throws Exception {
        RequestManager.getInstance(RuntimeEnvironment.getApplication()).cancelAll("RequestResults");
        MainActivity.cacheLoader.submit(() -> { }).get();
    }

    private static boolean everyTableFilled() {
        for (String table : ShowApp.TABLES)
            try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), null, null, null, null)) {
                if (cursor.getCount() == 0) return false;
            }
        return true;
    }
}
