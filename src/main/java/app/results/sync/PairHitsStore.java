/*
 * Replaces one of four pair-hit tables in the content provider with the pairHitDetails array from
 * a JSON response. The result type picks the table: lunch goes to lunchpairhits, tea to
 * teapairhits, and the two exclude-bonus types to the matching excludebonus tables. Each branch
 * deletes every row of its table and then inserts one row per array element. JSON errors are
 * printed and swallowed, so callers get no signal of failure.
 */
package app.results.sync;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PairHitsStore {

    /**
     * Replaces the stored pair hits for one draw type. resultType is matched case-insensitively
     * against lunch, tea, lunchexcludebonus and teaexcludebonus. Any other value, or null, writes
     * nothing.
     */
    public static void storePairHits(String jsonString, String resultType, Context context) {
        // Null input of either kind returns before parsing, so the stored table is kept.
        if (jsonString == null || resultType == null)
            return;
        try {
            JSONObject resultObj = new JSONObject(jsonString);
            // Fetching the array before any delete means a body lacking pairHitDetails throws here
            // and the stored rows are kept.
            JSONArray pairHitsArr = resultObj.getJSONArray("pairHitDetails");


            // The four branches differ only in the table path; a change to the column mapping must
            // be repeated in each.
            if (resultType.equalsIgnoreCase("lunch")) {

                // The delete and each insert are separate provider calls, not one batch.
                context.getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhits"), null, null);
                // An empty array leaves the table empty after the delete.
                for (int i = 0; i < pairHitsArr.length(); i++) {

                    JSONObject pairHitsObject = pairHitsArr.getJSONObject(i);
                    ContentValues phContentValue = new ContentValues();
                    // Each element maps ball1 and ball2 to num1 and num2 and hits to hits, all
                    // read with getString.
                    phContentValue.put("num1", pairHitsObject.getString("ball1"));
                    phContentValue.put("num2", pairHitsObject.getString("ball2"));
                    phContentValue.put("hits", pairHitsObject.getString("hits"));
                    context.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhits"), phContentValue);
                }
            } else if (resultType.equalsIgnoreCase("tea")) {
                context.getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhits"), null, null);
                for (int i = 0; i < pairHitsArr.length(); i++) {

                    JSONObject pairHitsObject = pairHitsArr.getJSONObject(i);
                    ContentValues phContentValue = new ContentValues();
                    phContentValue.put("num1", pairHitsObject.getString("ball1"));
                    phContentValue.put("num2", pairHitsObject.getString("ball2"));
                    phContentValue.put("hits", pairHitsObject.getString("hits"));
                    context.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhits"), phContentValue);
                }
            }
            else if (resultType.equalsIgnoreCase("lunchexcludebonus")) {

                context.getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhitsexcludebonus"), null, null);
                for (int i = 0; i < pairHitsArr.length(); i++) {

                    JSONObject pairHitsObject = pairHitsArr.getJSONObject(i);
                    ContentValues phContentValue = new ContentValues();
                    phContentValue.put("num1", pairHitsObject.getString("ball1"));
                    phContentValue.put("num2", pairHitsObject.getString("ball2"));
                    phContentValue.put("hits", pairHitsObject.getString("hits"));
                    context.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhitsexcludebonus"), phContentValue);
                }
            }
            else if (resultType.equalsIgnoreCase("teaexcludebonus")) {
                context.getContentResolver().delete(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhitsexcludebonus"), null, null);
                for (int i = 0; i < pairHitsArr.length(); i++) {

                    JSONObject pairHitsObject = pairHitsArr.getJSONObject(i);
                    ContentValues phContentValue = new ContentValues();
                    phContentValue.put("num1", pairHitsObject.getString("ball1"));
                    phContentValue.put("num2", pairHitsObject.getString("ball2"));
                    phContentValue.put("hits", pairHitsObject.getString("hits"));
                    context.getContentResolver().insert(Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhitsexcludebonus"), phContentValue);
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }

    }
}
