/*
 * Loads each ball number with its current skip value from the provider, in ascending current-skip
 * order. Lunch results go to CurrentSkipsStore and tea results go to SkipsData. Four draw types
 * choose lunch or tea, each with or without the bonus-excluded table, and the two variants of a
 * draw share a store, so the last one loaded wins. onPostExecute refreshes the lunch fragment's
 * adapter or, if there is none, sets up the tea fragment's recycler.
 */
package app.tasks;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import net.zalriria.bongani.uklunchandtearesults.LunchSkipsFragment;
import net.zalriria.bongani.uklunchandtearesults.TeaSkipsFragment;

import stores.CurrentSkipsStore;
import stores.SkipsData;
import model.CurrentSortOrders;

public class SkipsLoadTask extends AsyncTask {
    private LunchSkipsFragment lunchFragment;
    private TeaSkipsFragment teaFragment;
    Uri lunchSkipsUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchgamesskipped");
    Uri teaSkipsUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tesgamesskipped");
    Uri lunchSkipsExcludeBonusUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchgamesskippedexcludebonus");
    Uri teaSkipsExcludeBonusUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tesgamesskippedexcludebonus");

    /**
     * Sets only lunchFragment, so only the lunch draw types can query; the tea types then just
     * clear SkipsData.
     */
    public SkipsLoadTask(LunchSkipsFragment lunchSkipsFragment) {
        lunchFragment = lunchSkipsFragment;
    }

    public SkipsLoadTask(TeaSkipsFragment teaSkipsFragment) {
        teaFragment = teaSkipsFragment;
    }

    public void loadSkips(String drawType) {
        Cursor cursor = null;
        String[] projection;

        // Matching ignores letter case; an unknown draw type touches no store and opens no cursor.
        if (drawType.equalsIgnoreCase("lunchskips")) {
            // Emptying the store before the query stops a failed or empty load from leaving the
            // previous skips in place.
            CurrentSkipsStore.entries.clear();
            projection = new String[]{"ballnumber", "currentskip"};

            if (lunchFragment != null) {
                if (lunchFragment.getActivity() != null) {
                    // Ascending current skip puts the ball with the smallest value first, so 0
                    // comes before 3, which comes before 11.
                    cursor = lunchFragment.getActivity().getContentResolver().query(lunchSkipsUri, projection,
                            null, null, "currentskip ASC");
                } else {
                    return;
                }
            }

            CurrentSortOrders entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                CurrentSkipsStore.entries.clear();
                do {
                    entry = new CurrentSortOrders();
                    // Indices follow the projection: 0 is ballnumber and 1 is currentskip.
                    entry.setBallNumber(cursor.getInt(0));
                    entry.setCurrentSkip(cursor.getInt(1));

                    CurrentSkipsStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        } else if (drawType.equalsIgnoreCase("teaskips")) {
            SkipsData.entries.clear();
            projection = new String[]{"ballnumber", "currentskip"};

            if (teaFragment != null) {
                if (teaFragment.getActivity() != null) {
                    cursor = teaFragment.getActivity().getContentResolver().query(teaSkipsUri, projection,
                            null, null, "currentskip ASC");
                } else {
                    return;
                }
            }

            CurrentSortOrders entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                SkipsData.entries.clear();
                do {
                    entry = new CurrentSortOrders();
                    entry.setBallNumber(cursor.getInt(0));
                    entry.setCurrentSkip(cursor.getInt(1));

                    SkipsData.entries.add(entry);

                } while (cursor.moveToNext());
            }
        } else if (drawType.equalsIgnoreCase("lunchskipsexcludebonus")) {
            CurrentSkipsStore.entries.clear();
            projection = new String[]{"ballnumber", "currentskip"};

            if (lunchFragment != null) {
                if (lunchFragment.getActivity() != null) {
                    cursor = lunchFragment.getActivity().getContentResolver().query(lunchSkipsExcludeBonusUri, projection,
                            null, null, "currentskip ASC");
                } else {
                    return;
                }
            }

            CurrentSortOrders entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                CurrentSkipsStore.entries.clear();
                do {
                    entry = new CurrentSortOrders();
                    entry.setBallNumber(cursor.getInt(0));
                    entry.setCurrentSkip(cursor.getInt(1));

                    CurrentSkipsStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        } else if (drawType.equalsIgnoreCase("teaskipsexcludebonus")) {
            SkipsData.entries.clear();
            projection = new String[]{"ballnumber", "currentskip"};

            if (teaFragment != null) {
                if (teaFragment.getActivity() != null) {
                    cursor = teaFragment.getActivity().getContentResolver().query(teaSkipsExcludeBonusUri, projection,
                            null, null, "currentskip ASC");
                } else {
                    return;
                }
            }

            CurrentSortOrders entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                SkipsData.entries.clear();
                do {
                    entry = new CurrentSortOrders();
                    entry.setBallNumber(cursor.getInt(0));
                    entry.setCurrentSkip(cursor.getInt(1));

                    SkipsData.entries.add(entry);

                } while (cursor.moveToNext());
            }
        }
        // One close covers whichever branch opened the cursor; the early returns all occur before
        // any query.
        if (cursor != null) cursor.close();
    }

    /**
     * objects[0] goes through String.valueOf, so a non-string argument is matched by its text, and
     * a null element becomes "null", which matches no branch.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        loadSkips(String.valueOf(objects[0]));
        return null;
    }

    /**
     * Runs on the main thread after loadSkips has finished, so the store is fully filled before
     * the fragment reads it.
     */
    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (lunchFragment != null) {
            lunchFragment.refreshAdapter();
        } else {
            teaFragment.setupRecycler();
        }
    }
}
