/*
 * Loads number triplets with their hit counts from the provider into a shared lunch or tea store,
 * highest counts first. The task is built for either the lunch TripletsFragment or the
 * TeaTripletsFragment, and the draw type passed to execute picks the table. On the main thread,
 * onPostExecute then attaches the lunch adapter or sets up the tea recycler.
 */
package app.tasks;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import net.zalriria.bongani.uklunchandtearesults.TeaTripletsFragment;
import net.zalriria.bongani.uklunchandtearesults.TripletsFragment;

import stores.LunchTripleHitStore;
import stores.TeaTripleHitStore;

import model.HitRoll;

public class TripleHitsLoadTask extends AsyncTask {
    /**
     * Only one of these two fields is set, by whichever constructor ran.
     */
    private TripletsFragment lunchFragment;
    private TeaTripletsFragment teaFragment;
    Uri lunchTripleUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchtriplehits");
    Uri teaTripleUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teatriplehits");

    public TripleHitsLoadTask(TripletsFragment fragment) {
        lunchFragment = fragment;
    }

    public TripleHitsLoadTask(TeaTripletsFragment fragment) {
        teaFragment = fragment;
    }

    public void loadTripleHits(String drawType) {
        Cursor cursor = null;
        String[] projection;

        // The two draw types are distinct strings, so even with separate ifs at most one branch
        // runs.
        if (drawType.equalsIgnoreCase("lunchtriplehits")) {
            // Cleared first so that a missing activity, a null cursor or an empty table leaves the
            // store empty.
            LunchTripleHitStore.entries.clear();
            projection = new String[]{"num1", "num2", "num3", "hits"};

            if (lunchFragment != null) {
                if (lunchFragment.getActivity() != null) {
                    // With hits DESC, a triplet hit 5 times comes before one hit 2 times.
                    cursor = lunchFragment.getActivity().getContentResolver().query(lunchTripleUri, projection,
                            null, null, "hits DESC");
                } else {
                    return;
                }
            }

            HitRoll entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                LunchTripleHitStore.entries.clear();
                do {
                    entry = new HitRoll();
                    // Indices follow the projection: 0 to 2 are num1 to num3, and 3 is hits.
                    entry.setNum1(cursor.getInt(0));
                    entry.setNum2(cursor.getInt(1));
                    entry.setNum3(cursor.getInt(2));
                    entry.setHits(cursor.getInt(3));

                    LunchTripleHitStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        }
        if (drawType.equalsIgnoreCase("teatriplehits")) {
            TeaTripleHitStore.entries.clear();
            projection = new String[]{"num1", "num2", "num3", "hits"};

            // A task built for the lunch fragment reaches this point with teaFragment null, so the
            // tea store is only cleared.
            if (teaFragment != null) {
                if (teaFragment.getActivity() != null) {
                    cursor = teaFragment.getActivity().getContentResolver().query(teaTripleUri, projection,
                            null, null, "hits DESC");
                } else {
                    return;
                }
            }

            HitRoll entry;
            if ((cursor != null) && cursor.moveToFirst()) {
                TeaTripleHitStore.entries.clear();
                do {
                    entry = new HitRoll();
                    entry.setNum1(cursor.getInt(0));
                    entry.setNum2(cursor.getInt(1));
                    entry.setNum3(cursor.getInt(2));
                    entry.setHits(cursor.getInt(3));

                    TeaTripleHitStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
        }
        // Closed once for either branch; the early returns come before any cursor is opened.
        if (cursor != null) cursor.close();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        loadTripleHits(String.valueOf(objects[0]));
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (lunchFragment != null) {
            lunchFragment.attachAdapter();
        } else {
            teaFragment.setupRecycler();
        }

    }
}
