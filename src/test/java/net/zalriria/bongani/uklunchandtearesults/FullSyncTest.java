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
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            LiveData<LotteryResults> results = ResultsLoader.getInstance().getLiveData();
            for (int i = 0; i < 600 && (results.getValue() == null || results.getValue().getLunchResults().size() != lunch.size()); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            DrawResult newest = results.getValue().getLunchResults().get(0);
            JsonObject expected = lunch.get(lunch.size() - 1).getAsJsonObject();
            assertEquals(expected.get("gameDate").getAsString(), newest.getDrawDate());
            assertEquals(expected.get("Ball1").getAsInt(), (int) newest.getBall1());
            assertEquals(expected.get("Ball7").getAsInt(), (int) newest.getBall7());
            for (String table : ShowApp.TABLES)
                try (Cursor cursor = activity.getContentResolver().query(
                        Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table), null, null, null, null)) {
                    assertTrue(table, cursor.getCount() > 0);
                }
        } finally {
            server.stop();
        }
    }
}
