/*
 * Loads lunch draws, tea draws and a combined lunch-and-tea view from the results content provider
 * into three shared static stores. It gathers them into one LotteryResults and posts that through
 * LiveData. Callers get the single instance via getInstance, observe getLiveData and call reload
 * to refresh; each reload runs the lunch, tea and combined queries in that order before posting.
 */
package app.results;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import net.zalriria.bongani.uklunchandtearesults.HSApplication;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import data.LunchResultsStore;
import data.LunchTeaResultsStore;
import data.TeaResultsStore;

import model.DrawResult;
import model.DetailedRoll;
import models.LotteryResults;

public class ResultsLoader {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    static volatile ResultsLoader instance;
    private MutableLiveData liveData;

    Uri lunchUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults");
    Uri teaUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults");
    Uri lunchTeaUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchteaview");

    public ResultsLoader() {
        liveData = new MutableLiveData();
    }

    public static ResultsLoader getInstance() {
        if (instance == null) {
            synchronized (ResultsLoader.class) {
                if (instance == null)
                {
                    instance = new ResultsLoader();
                }
            }
        }

        return instance;
    }

    public synchronized void reload()
    {
        // A fresh LotteryResults is made on each reload and gathers the three store lists through
        // its setters.
        LotteryResults results = new LotteryResults();

        DrawResult game;
        String[] projection = { "ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date" };

        // Defaults to true, giving _id descending. The lunch and tea projections match, so indices
        // 0 to 6 are ball1 to ball7 and 7 is the date.
        String orderBy = PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_lunch_asc_desc_boolean", true) ? "_id DESC" : "_id ASC" ;
        Cursor cursor = HSApplication.getAppContext().getContentResolver().query( lunchUri, projection, null, null, orderBy);

        // The store is cleared and handed on even when the query returns no rows, so an emptied
        // table leaves no old draws behind.
        LunchResultsStore.results.clear();
        if(cursor != null && cursor.moveToFirst()) {

            do {
                game = new DrawResult(cursor.getString(7), cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6));
                LunchResultsStore.results.add(game);

            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        results.setLunchResults(LunchResultsStore.results);

        String[] projection2 = { "ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date" };

        orderBy = PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_tea_asc_desc_boolean", true) ? "_id DESC" : "_id ASC" ;
        cursor = HSApplication.getAppContext().getContentResolver().query( teaUri, projection2, null, null, orderBy);

        // Same rule as lunch.
        TeaResultsStore.results.clear();
        if(cursor != null && cursor.moveToFirst()) {

            do {
                game = new DrawResult(cursor.getString(7), cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6));
                TeaResultsStore.results.add(game);

            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        results.setTeaResults(TeaResultsStore.results);

        String[] projection3 = { "ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date", "GameName" };

        // The combined view sorts by datesort, then GameName, both in the direction set by its own
        // preference, which defaults to descending.
        orderBy = PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_lunch_with_tea_asc_desc_boolean", true) ? "datesort DESC, GameName DESC" : "datesort ASC, GameName ASC" ;
        cursor = HSApplication.getAppContext().getContentResolver().query( lunchTeaUri, projection3, null, null, orderBy);

        // Cleared like the other two stores, so an empty view result leaves this list empty.
        LunchTeaResultsStore.results.clear();
        if(cursor != null && cursor.moveToFirst()) {

            do {
                // Index 8 is GameName, which only this projection adds; DetailedRoll takes the
                // date and game name before the seven balls.
                DetailedRoll detailedRoll = new DetailedRoll(cursor.getString(7), cursor.getString(8),
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6));

                LunchTeaResultsStore.results.add(detailedRoll);

            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        results.setLunchTeaResults(LunchTeaResultsStore.results);

        // Called once, after all three queries.
        liveData.postValue(results);
    }

    /**
     * Private backing field, posted only by reload, so no value is present until the first reload
     * completes.
     */
    public LiveData getLiveData(){
        return liveData;
    }
}
