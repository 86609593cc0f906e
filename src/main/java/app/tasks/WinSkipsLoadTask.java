/*
 * Loads lunch draw results, seven ball numbers and a date per row, into the shared
 * LunchWinSkipStore. Rows are ordered by row id in the direction the user chose in preferences.
 * The task serves one WinningSkipsFragment and, after the background load, attaches that
 * fragment's adapter on the main thread.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.preference.PreferenceManager;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import net.zalriria.bongani.uklunchandtearesults.WinningSkipsFragment;

import stores.LunchWinSkipStore;
import model.DrawResult;

public class WinSkipsLoadTask extends AsyncTask {
    private WinningSkipsFragment lunchWinSkipsFragment;

    Uri lunchWinSkipsUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchwinskips");

    public WinSkipsLoadTask(WinningSkipsFragment fragment) {
        lunchWinSkipsFragment = fragment;
    }

    public void loadWinSkips(String drawType) {

        Cursor cursor = null;
        String[] projection;

        // When called through doInBackground, a null argument arrives as the text "null", so this
        // guard only matters for direct calls.
        if (drawType == null) {
            return;
        }

        if (drawType.equalsIgnoreCase("lunchwinskips")) {
            projection = new String[]{"ball1", "ball2", "ball3", "ball4", "ball5",
                    "ball6", "ball7", "date"};

            if (lunchWinSkipsFragment != null) {
                if (lunchWinSkipsFragment.getActivity() != null) {
                    // The preference defaults to "descending"; any other stored value gives "_id
                    // ASC".
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(lunchWinSkipsFragment.getContext());
                    String sortPreference = sharedPref.getString("sort_lunch_win_skips_asc_desc", "descending");
                    String sortOrder = sortPreference.equalsIgnoreCase("descending") ? "_id DESC" : "_id ASC";
                    cursor = lunchWinSkipsFragment.getActivity().getContentResolver().query(lunchWinSkipsUri,
                            projection, null, null, sortOrder);
                } else {
                    return;
                }
            } else {
                // Without a fragment nothing is queried, and the store is left as it was.
                return;
            }

            DrawResult entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                // The store is cleared only once the cursor has a row, so a null or empty result
                // keeps the earlier entries in the store.
                LunchWinSkipStore.entries.clear();
                do {
                    // The date is column 7, the last in the projection, but it is passed first to
                    // the constructor, followed by ball1 to ball7 from columns 0 to 6.
                    entry = new DrawResult(
                            cursor.getString(7), cursor.getInt(0),
                            cursor.getInt(1), cursor.getInt(2),
                            cursor.getInt(3), cursor.getInt(4),
                            cursor.getInt(5), cursor.getInt(6));
                    LunchWinSkipStore.entries.add(entry);
                } while (cursor.moveToNext());
            }

        }
        if (cursor != null) cursor.close();
    }


    @Override
    protected Object doInBackground(Object[] objects) {
        loadWinSkips(String.valueOf(objects[0]));
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (lunchWinSkipsFragment != null) {
            lunchWinSkipsFragment.attachAdapter();
        }

    }
}
