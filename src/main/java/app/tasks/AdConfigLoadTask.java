/*
 * Reads interstitial ad settings from the content provider on a background thread into the shared
 * AdConfigStore list, then asks the activity to apply them on the main thread. doInBackground
 * empties the store before loading, so after each run the store holds only rows from this query,
 * and onPostExecute calls readShowSettings even when nothing was read.
 */
package app.tasks;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import net.zalriria.bongani.uklunchandtearesults.MainActivity;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import stores.AdConfigStore;
import models.AdConfigEntry;

public class AdConfigLoadTask extends AsyncTask {
    Uri configUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "interstitialconfig");
    private MainActivity activity;

    public AdConfigLoadTask(MainActivity theActivity) {
        activity = theActivity;
    }

    /**
     * Only the "lunchtea" draw type, in any letter case, triggers a query; any other value leaves
     * the store as doInBackground left it, which is empty.
     */
    public void loadAdConfig(String drawType) {
        Cursor cursor = null;
        String[] projection = {"adoriginname", "adfrequency", "showad", "globalswitch"};
        if (drawType.equalsIgnoreCase("lunchtea")) {
            if (activity != null) {
                cursor = activity.getContentResolver().query(configUri, projection, null, null, null);
            }

            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    AdConfigEntry entry = new AdConfigEntry();
                    // Column indices follow the projection order, so 0 is adoriginname and 3 is
                    // globalswitch.
                    entry.setAdOriginName(cursor.getString(0));
                    entry.setAdFrequency(cursor.getInt(1));
                    entry.setShowAd(cursor.getInt(2));
                    entry.setGlobalSwitch(cursor.getInt(3));

                    AdConfigStore.entries.add(entry);

                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        AdConfigStore.entries.clear();
        loadAdConfig(String.valueOf(objects[0]));
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (activity != null) {
            activity.readShowSettings();
        }
    }
}
