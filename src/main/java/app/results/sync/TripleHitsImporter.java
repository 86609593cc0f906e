package app.results.sync;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces the stored triple hits of one game from the "TripleHits" text of a full sync or a push
 * message: {"tripleHitDetails": [{"ball1", "ball2", "ball3", "hits"}]}.
 */
public abstract class TripleHitsImporter {

    /**
     * gameName "lunch" writes lunchtriplehits, "tea" teatriplehits (any case); any other name
     * writes nothing. Parsing runs before the delete, so malformed JSON leaves the table as it was.
     */
    public static void importTripleHits(String jsonString, String gameName, Context context) {
        if (jsonString == null || gameName == null)
            return;
        String table;
        if (gameName.equalsIgnoreCase("lunch"))
            table = "lunchtriplehits";
        else if (gameName.equalsIgnoreCase("tea"))
            table = "teatriplehits";
        else
            return;
        try {
            JSONArray tripleHitsArr = new JSONObject(jsonString).getJSONArray("tripleHitDetails");
            Uri uri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table);
            context.getContentResolver().delete(uri, null, null);
            for (int i = 0; i < tripleHitsArr.length(); i++) {
                JSONObject tripleHitsObject = tripleHitsArr.getJSONObject(i);
                ContentValues thContentValue = new ContentValues();
                thContentValue.put("num1", tripleHitsObject.getString("ball1"));
                thContentValue.put("num2", tripleHitsObject.getString("ball2"));
                thContentValue.put("num3", tripleHitsObject.getString("ball3"));
                thContentValue.put("hits", tripleHitsObject.getString("hits"));
                context.getContentResolver().insert(uri, thContentValue);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
