/*
 * Replaces the stored interstitial ad settings with the entries of a JSON array, one row per
 * element, through the app's content provider.
 */
package app.results.sync;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class InterstitialConfigStore {

    public static void storeInterstitialConfig(String jsonString, Context context) {
        if (jsonString == null)
            return;
        try {

            // Parsing happens before the delete, so a string that is not a JSON array leaves the
            // existing rows in place.
            JSONArray adConfigObject = new JSONArray(jsonString);
            context.getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "interstitialconfig"), null, null);
            // A missing or non-integer field throws out of the loop: rows already inserted stay,
            // later elements are skipped, and the old rows are already gone.
            for (int i = 0; i < adConfigObject.length(); i++) {

                JSONObject adConfigObjectDetail = adConfigObject.getJSONObject(i);
                ContentValues contentValues = new ContentValues();
                contentValues.put("adoriginname", adConfigObjectDetail.getString("Name"));
                contentValues.put("adfrequency", adConfigObjectDetail.getInt("AdFrequency"));
                contentValues.put("showad", adConfigObjectDetail.getInt("ShowAd"));
                contentValues.put("globalswitch", adConfigObjectDetail.getInt("GlobalSwitch"));
                context.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "interstitialconfig"), contentValues);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }

    }
}
