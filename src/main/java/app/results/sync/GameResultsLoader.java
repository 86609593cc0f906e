/*
 * Parses a JSON array of draws into DetailedRoll objects and replaces the contents of
 * GameResultStore.cache with them, keeping the array's order. Every element needs integer keys
 * Ball1 to Ball7 plus gameDate and gameName strings; a missing or non-numeric field raises
 * JSONException.
 */
package app.results.sync;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.GameResultStore;
import model.DetailedRoll;

public abstract class GameResultsLoader {

    public static void loadGames(JSONArray jsonArray, Context context) throws JSONException {
        try {
            GameResultStore.cache.clear();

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

                GameResultStore.cache.add(detailedRoll);
            }
        } catch (JSONException e) {
            // The error is logged and rethrown unchanged, and because the cache was cleared at the
            // start, a failure on a later element leaves only the earlier rows cached.
            e.printStackTrace();
            throw e;
        }
    }
}
