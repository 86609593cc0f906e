/*
 * Rebuilds the in-memory AltGameResultStore cache from a JSON array of draw records. Each element
 * becomes one DetailedRoll holding seven ball values, a game date and a game name. The cache is
 * emptied first, so after a full pass it holds exactly the array's entries, in array order.
 */
package app.results.sync;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.AltGameResultStore;
import model.DetailedRoll;

public abstract class AltGameResultsLoader {

    public static void loadAltGames(JSONArray jsonArray, Context context) throws JSONException {
        try {
            // Clearing comes before parsing, so if element n fails, the cache keeps only elements
            // 0 to n-1 and the exception is rethrown to the caller.
            AltGameResultStore.cache.clear();

            for (int n = 0; n < jsonArray.length(); n++) {
                JSONObject object = jsonArray.getJSONObject(n);

                Integer ball1 = object.getInt("Ball1");
                Integer ball2 = object.getInt("Ball2");
                Integer ball3 = object.getInt("Ball3");
                Integer ball4 = object.getInt("Ball4");
                Integer ball5 = object.getInt("Ball5");
                Integer ball6 = object.getInt("Ball6");
                Integer ball7 = object.getInt("Ball7");
                String gameDate = object.getString("gameDate");
                String gameName = object.getString("gameName");

                DetailedRoll detailedRoll = new DetailedRoll(gameDate, gameName, ball1,
                        ball2, ball3, ball4, ball5, ball6, ball7);

                AltGameResultStore.cache.add(detailedRoll);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
