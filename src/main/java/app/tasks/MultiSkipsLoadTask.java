/*
 * Fills one of two shared stores, lunch or tea, with each ball's current skip and four further
 * skip values, read from the provider in ascending current-skip order. Each instance is built for
 * one fragment, and the draw-type string passed to execute picks the branch. The lunch branch can
 * only query when the task was built with a lunch fragment, and the tea branch only with a tea
 * fragment. After the background load, onPostExecute refreshes the lunch fragment if one was given
 * and otherwise rebinds the tea fragment's list.
 */
package app.tasks;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import net.zalriria.bongani.uklunchandtearesults.LunchSkipsHistoryFragment;
import net.zalriria.bongani.uklunchandtearesults.TeaSkipsHistoryFragment;

import stores.LunchMultiSkipStore;
import stores.TeaMultiSkipStore;
import models.HistorySortOrders;

/**
 * One of the two fragment fields stays null, depending on which constructor created the task.
 */
public class MultiSkipsLoadTask extends AsyncTask {
    private LunchSkipsHistoryFragment lunchFragment;
    private TeaSkipsHistoryFragment teaFragment;
    Uri lunchMultiUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchmultigamesskipped");
    Uri teaMultiUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teamultigamesskipped");

    public MultiSkipsLoadTask(LunchSkipsHistoryFragment lunchMultiSkipsFragment) {
        lunchFragment = lunchMultiSkipsFragment;
    }

    public MultiSkipsLoadTask(TeaSkipsHistoryFragment teaMultiSkipsFragment) {
        teaFragment = teaMultiSkipsFragment;
    }

    public void loadMultiSkips(String drawType) {
        Cursor cursor = null;
        String[] projection;

        // Matching ignores letter case; a string that matches neither branch clears nothing and
        // queries nothing.
        if (drawType.equalsIgnoreCase("lunchmultiskips")) {
            // Clearing before the query means a null or empty cursor leaves the store empty rather
            // than holding rows from an earlier load.
            LunchMultiSkipStore.entries.clear();
            projection = new String[]{"ballnumber", "currentskip",
                    "skip1", "skip2", "skip3",
                    "skip4"};

            if (lunchFragment != null) {
                // When getActivity() returns null, the load stops after the clear, and onPostExecute still
                // refreshes.
                if (lunchFragment.getActivity() != null) {
                    cursor = lunchFragment.getActivity().getContentResolver().query(lunchMultiUri, projection,
                            null, null, "currentskip ASC");
                } else {return;}
            }

            HistorySortOrders entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                LunchMultiSkipStore.entries.clear();
                do {
                    entry = new HistorySortOrders();
                    // Indices follow the projection: 0 is ballnumber, 1 is currentskip, and 2
                    // through 5 are skip1 through skip4.
                    entry.setBallNumber(cursor.getInt(0));
                    entry.setCurrentSkip(cursor.getInt(1));
                    entry.setSkip1(cursor.getInt(2));
                    entry.setSkip2(cursor.getInt(3));
                    entry.setSkip3(cursor.getInt(4));
                    entry.setSkip4(cursor.getInt(5));

                    LunchMultiSkipStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        }

        // This is a separate if rather than an else-if, but the two strings differ, so at most one
        // branch runs per call.
        if (drawType.equalsIgnoreCase("teamultiskips")) {
            TeaMultiSkipStore.entries.clear();

            projection = new String[]{"ballnumber", "currentskip",
                    "skip1", "skip2", "skip3",
                    "skip4"};

            // A task built for the lunch fragment that is given "teamultiskips" skips this query
            // and leaves TeaMultiSkipStore cleared and empty.
            if (teaFragment != null) {
                if (teaFragment.getActivity() != null) {
                    cursor = teaFragment.getActivity().getContentResolver().query(teaMultiUri, projection,
                            null, null, "currentskip ASC");
                } else {return;}
            }

            HistorySortOrders entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                TeaMultiSkipStore.entries.clear();
                do {
                    entry = new HistorySortOrders();
                    entry.setBallNumber(cursor.getInt(0));
                    entry.setCurrentSkip(cursor.getInt(1));
                    entry.setSkip1(cursor.getInt(2));
                    entry.setSkip2(cursor.getInt(3));
                    entry.setSkip3(cursor.getInt(4));
                    entry.setSkip4(cursor.getInt(5));

                    TeaMultiSkipStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        }
        // A single close covers whichever branch opened the cursor; the early returns happen
        // before any cursor exists.
        if (cursor != null) cursor.close();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        loadMultiSkips(String.valueOf(objects[0]));
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (lunchFragment != null) {
            lunchFragment.refreshAdapter();
        } else {
            teaFragment.bindList();
        }
    }
}
