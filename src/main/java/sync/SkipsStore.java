package sync;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Replaces the stored current skips or multiple skips of one draw type from a push message's
 * JSON, as PairHitsStore does for pair hits. The type is lunch, tea, lunchexcludebonus or
 * teaexcludebonus (any case); any other value writes nothing.
 */
public abstract class SkipsStore {

    /** {"skipDetails": [{"ballnumber", "currentskip"}]} into lunchgamesskipped, tesgamesskipped or their excludebonus tables. */
    public static void storeSkips(String jsonString, String resultType, Context context) {
        store(jsonString, "skipDetails", table(resultType, "lunchgamesskipped", "tesgamesskipped"),
                new String[]{"ballnumber", "currentskip"}, context);
    }

    /** {"multiSkipDetails": [{"ballnumber", "currentskip", "skip1".."skip4"}]} into lunchmultigamesskipped, teamultigamesskipped or their excludebonus tables. */
    public static void storeMultiSkips(String jsonString, String gameName, Context context) {
        store(jsonString, "multiSkipDetails", table(gameName, "lunchmultigamesskipped", "teamultigamesskipped"),
                new String[]{"ballnumber", "currentskip", "skip1", "skip2", "skip3", "skip4"}, context);
    }

    private static String table(String type, String lunchTable, String teaTable) {
        if (type == null)
            return null;
        switch (type.toLowerCase(Locale.ROOT)) {
            case "lunch": return lunchTable;
            case "tea": return teaTable;
            case "lunchexcludebonus": return lunchTable + "excludebonus";
            case "teaexcludebonus": return teaTable + "excludebonus";
            default: return null;
        }
    }

    /** Parses first, so malformed JSON leaves the table as it was; then empties it and inserts each row. */
    private static void store(String jsonString, String arrayName, String table, String[] columns, Context context) {
        if (jsonString == null || table == null)
            return;
        try {
            JSONArray rows = new JSONObject(jsonString).getJSONArray(arrayName);
            Uri uri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, table);
            context.getContentResolver().delete(uri, null, null);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                ContentValues values = new ContentValues();
                for (String column : columns)
                    values.put(column, row.getString(column));
                context.getContentResolver().insert(uri, values);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
