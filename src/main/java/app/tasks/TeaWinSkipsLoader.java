/*
 * Loads draw rows from the provider's teawinskips table into the static TeaWinSkipStore list on a
 * background thread, ordered by id in the direction saved in preferences. Afterwards it asks the
 * fragment to set up its recycler.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.preference.PreferenceManager;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import net.zalriria.bongani.uklunchandtearesults.TeaWinSkipsFragment;

import data.TeaWinSkipStore;

import model.DrawResult;

public class TeaWinSkipsLoader extends AsyncTask {

    private TeaWinSkipsFragment fragment;
    private Uri teaWinSkipsUri;

    public TeaWinSkipsLoader(TeaWinSkipsFragment fragment) {
        this.fragment = fragment;
        teaWinSkipsUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teawinskips");
    }

    public void loadTeaWinSkips(String which) {
        if (which == null)
            return;

        // Only the key teawinskips, in any letter case, triggers a load; any other value leaves
        // the store as it was.
        if (which.equalsIgnoreCase("teawinskips")) {
            String[] columns = {"ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date"};

            if (fragment == null)
                return;
            if (fragment.getActivity() == null)
                return;

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
            // Any stored value other than "descending" (letter case ignored) gives ascending
            // order.
            String sort = settings.getString("sort_tea_win_skips_asc_desc", "descending");
            String selectionSortOrder = "_id";

            if (sort.equalsIgnoreCase("descending"))
                selectionSortOrder += " DESC";
            else
                selectionSortOrder += " ASC";

            Cursor cursor = fragment.getActivity().getContentResolver().query(teaWinSkipsUri, columns, null, null, selectionSortOrder);

            DrawResult result;
            // The store is cleared only when rows come back, so a null or empty cursor keeps the
            // previous results.
            if (cursor != null && cursor.moveToFirst()) {
                TeaWinSkipStore.drawResults.clear();
                do {
                    // The date at index 7 goes first into DrawResult, followed by the seven balls
                    // at indexes 0 to 6.
                    result = new DrawResult(cursor.getString(7), cursor.getInt(0), cursor.getInt(1),
                            cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6));
                    TeaWinSkipStore.drawResults.add(result);
                }
                while (cursor.moveToNext());
            }
            if (cursor != null) cursor.close();
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // A null argument becomes the string "null", which fails the key check, so nothing loads.
        loadTeaWinSkips(String.valueOf(objects[0]));
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (fragment != null)
            fragment.setupRecycler();
    }
}
