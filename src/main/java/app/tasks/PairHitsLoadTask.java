/*
 * Loads pair frequencies, each row being two numbers and a hit count, from the provider into a
 * shared lunch or tea store, most frequent pairs first. The draw type picks the draw and whether
 * the bonus-excluded table is used. Both variants of a draw share one store, so whichever loads
 * later replaces the other. Each task is built for one fragment, and once the background work
 * ends, onPostExecute refreshes the lunch fragment or, if there is none, rebinds the tea list.
 */
package app.tasks;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import net.zalriria.bongani.uklunchandtearesults.LunchPairsFragment;
import net.zalriria.bongani.uklunchandtearesults.TeaPairsFragment;

import stores.LunchPairHitStore;
import stores.TeaPairHitStore;
import models.HitItem;

public class PairHitsLoadTask extends AsyncTask {
    private LunchPairsFragment lunchFragment;
    private TeaPairsFragment teaFragment;
    /**
     * There are four provider paths: lunch and tea, each with and without the bonus-excluded
     * suffix.
     */
    Uri lunchUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhits");
    Uri teaUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhits");
    Uri lunchExcludeBonusUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhitsexcludebonus");
    Uri teaExcludeBonusUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhitsexcludebonus");



    /**
     * This constructor leaves teaFragment null, so only the two lunch branches can query, and
     * onPostExecute refreshes this fragment.
     */
    public PairHitsLoadTask(LunchPairsFragment lunchPairsFragment) {
        lunchFragment = lunchPairsFragment;
    }

    public PairHitsLoadTask(TeaPairsFragment teaPairsFragment) {
        teaFragment = teaPairsFragment;
    }

    /**
     * Matching ignores letter case, and exactly one of the four branches runs or none does; with
     * no match, no store is touched.
     */
    public void loadPairHits(String drawType) {
        Cursor cursor = null;
        String[] projection;

        if (drawType.equalsIgnoreCase("lunchpairhits")) {
            // Emptied up front so that a missing fragment, a null cursor or an empty result leaves
            // no stale pairs behind.
            LunchPairHitStore.entries.clear();
            projection = new String[]{"num1", "num2", "hits"};

            if (lunchFragment != null) {
                if (lunchFragment.getActivity() != null) {
                    // Sorting by hits DESC puts the most frequent pair at index 0 of the store, so
                    // a pair with 12 hits comes before one with 9.
                    cursor = lunchFragment.getActivity().getContentResolver().query(lunchUri, projection,
                            null, null, "hits DESC");
                } else {
                    // Returning here skips the close at the end, and no cursor has been opened
                    // yet, so nothing is left open.
                    return;
                }
            }

            HitItem entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                LunchPairHitStore.entries.clear();
                do {
                    entry = new HitItem();
                    // Indices follow the projection: 0 is num1, 1 is num2 and 2 is hits.
                    entry.setNum1(cursor.getInt(0));
                    entry.setNum2(cursor.getInt(1));
                    entry.setHits(cursor.getInt(2));

                    LunchPairHitStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        } else if (drawType.equalsIgnoreCase("lunchpairhitsexcludebonus")) {
            LunchPairHitStore.entries.clear();
            projection = new String[]{"num1", "num2", "hits"};

            if (lunchFragment != null) {
                if (lunchFragment.getActivity() != null) {
                    cursor = lunchFragment.getActivity().getContentResolver().query(lunchExcludeBonusUri, projection,
                            null, null, "hits DESC");
                } else {
                    return;
                }
            }

            HitItem entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                LunchPairHitStore.entries.clear();
                do {
                    entry = new HitItem();
                    entry.setNum1(cursor.getInt(0));
                    entry.setNum2(cursor.getInt(1));
                    entry.setHits(cursor.getInt(2));

                    LunchPairHitStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        } else if (drawType.equalsIgnoreCase("teapairhits")) {
            TeaPairHitStore.entries.clear();
            projection = new String[]{"num1", "num2", "hits"};

            if (teaFragment != null) {
                if (teaFragment.getActivity() != null) {
                    cursor = teaFragment.getActivity().getContentResolver().query(teaUri, projection,
                            null, null, "hits DESC");
                } else {
                    return;
                }
            }

            HitItem entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                TeaPairHitStore.entries.clear();
                do {
                    entry = new HitItem();
                    entry.setNum1(cursor.getInt(0));
                    entry.setNum2(cursor.getInt(1));
                    entry.setHits(cursor.getInt(2));

                    TeaPairHitStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        } else if (drawType.equalsIgnoreCase("teapairhitsexcludebonus")) {
            TeaPairHitStore.entries.clear();
            projection = new String[]{"num1", "num2", "hits"};

            if (teaFragment != null) {
                if (teaFragment.getActivity() != null) {
                    cursor = teaFragment.getActivity().getContentResolver().query(teaExcludeBonusUri, projection,
                            null, null, "hits DESC");
                } else {
                    return;
                }
            }

            HitItem entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                TeaPairHitStore.entries.clear();
                do {
                    entry = new HitItem();
                    entry.setNum1(cursor.getInt(0));
                    entry.setNum2(cursor.getInt(1));
                    entry.setHits(cursor.getInt(2));

                    TeaPairHitStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        }
        // One close covers all four branches, since only one of them can have opened the cursor.
        if (cursor != null) cursor.close();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        loadPairHits(String.valueOf(objects[0]));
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
