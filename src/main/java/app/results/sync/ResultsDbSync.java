/*
 * Replaces the result and statistics tables behind the UK49DbProvider content URI with the
 * contents of a JSON array, then refreshes four in-memory result caches. Every table is emptied
 * first. Each array element is then read for its gameName and for optional sections: pair hits,
 * skips, multi skips, winning numbers, win skips, help topics, ad settings and triple hits. Each
 * row goes into the table chosen by its section and gameName. Help topics and ad settings ignore
 * gameName, while the other sections route on a case-insensitive match of lunch, tea and, for
 * some, lunchexcludebonus or teaexcludebonus. Parsing errors reach the caller after the deletes
 * have already run.
 */
package app.results.sync;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import app.results.ResultsLoader;
import app.results.DecadeResultsRepository;
import app.results.FamilyResultsRepository;
import app.results.OctagonResultsRepository;

import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultsDbSync {

    /**
     * getInstance is called once, during static initialization of this class, and these four
     * references are reused by every syncResults call for the final cache refresh.
     */
    private static ResultsLoader resultsLoader = ResultsLoader.getInstance();
    private static FamilyResultsRepository familyResultsRepository = FamilyResultsRepository.getInstance();
    private static DecadeResultsRepository decadeResultsRepository = DecadeResultsRepository.getInstance();
    private static OctagonResultsRepository octagonResultsRepository = OctagonResultsRepository.getInstance();

    /**
     * Each array element must contain a gameName string, because it is read unconditionally and
     * drives the routing; an element without it throws JSONException. context must be non-null,
     * since every delete and insert goes through its ContentResolver. Nothing is batched: each row
     * is a separate insert call, so a large payload means many provider calls.
     */
    public static void syncResults(JSONArray jsonArray, Context context) throws JSONException {
        // All twenty paths are emptied before any parsing and outside the try block, so the tables
        // stay empty or partly refilled if the JSON later proves malformed. The deleted paths
        // mirror the insert targets below, plus lunchtriplehits and teatriplehits, which this
        // method does not insert into directly.
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhits"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchgamesskipped"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhits"), null, null);
        // The tea skip inserts below use this same tesgamesskipped path. Each delete path and its
        // insert path must stay identical, so that every sync replaces the previous rows instead
        // of adding to them.
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tesgamesskipped"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchmultigamesskipped"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teamultigamesskipped"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhitsexcludebonus"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchgamesskippedexcludebonus"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchtriplehits"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhitsexcludebonus"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tesgamesskippedexcludebonus"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teatriplehits"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchmultigamesskippedexcludebonus"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teamultigamesskippedexcludebonus"), null, null);
        // The ad and help tables are cleared here too, so each sync's payload must carry the
        // interstitialConfigs and helpmes sections, or those tables stay empty afterwards.
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "interstitialconfig"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "pleasehelpme"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchwinskips"), null, null);
        context.getContentResolver().delete(
                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teawinskips"), null, null);

        try {
            // gameDate and gameDateSort are declared outside the element loop, so they persist
            // across rows and across elements. A winning-number or win-skip row without gameDate
            // stores the last value seen earlier in the whole array, or null if no earlier row had
            // one. Example: row A has gameDate X and row B omits it, so B is inserted with date X.
            String gameName = null, gameDate = null, gameDateSort = null;

            // Elements are processed in array order, and each may carry any mix of the sections
            // below; a section absent from an element is skipped.
            for (int n = 0; n < jsonArray.length(); n++) {
                JSONObject object = jsonArray.getJSONObject(n);

                // getString throws when gameName is absent, which aborts the rest of the sync. The
                // value is later matched case-insensitively, so Lunch and LUNCH route the same as
                // lunch.
                gameName = object.getString("gameName");

                // Triple hits
                if (object.has("TripleHits")) {
                    // An empty TripleHits string is skipped; any other text is handed whole to
                    // TripleHitsImporter together with this element's gameName and the context.
                    String tripleHits = object.getString("TripleHits");
                    if(!((tripleHits == null || tripleHits.isEmpty()))){
                        // The importer runs as soon as the element is reached, before the other
                        // sections of the same element are inserted.
                        TripleHitsImporter.importTripleHits(tripleHits, gameName, context);
                    }
                }
                // Help me faq topics
                if (object.has("helpmes")) {
                    // Help topics are inserted for every element that carries them, whatever its
                    // gameName. The table was cleared once up front, so helpmes arrays from
                    // several elements are appended together.
                    JSONArray pleaseHelpmes = object.getJSONArray("helpmes");
                    for (int f = 0; f < pleaseHelpmes.length(); f++) {
                        JSONObject theObject4HM = pleaseHelpmes.getJSONObject(f);

                        // helpid must be an integer because it is read with getInt; the topic key
                        // is stored in the helptopic column.
                        Integer helpId = theObject4HM.getInt("helpid");
                        String topic = theObject4HM.getString("topic");
                        String helpAnswer = theObject4HM.getString("helpanswer");

                        ContentValues contentValues1 = new ContentValues();
                        contentValues1.put("helpid", helpId);
                        contentValues1.put("helptopic", topic);
                        contentValues1.put("helpanswer", helpAnswer);
                        context.getContentResolver().insert(
                                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "pleasehelpme"), contentValues1);
                    }
                }
                // Interstitial ad configuration
                if (object.has("interstitialConfigs")) {
                    // Each ad setting row needs Name, AdFrequency, ShowAd and GlobalSwitch. The
                    // three numbers are read with getInt, so a non-numeric value throws and stops
                    // the sync partway, after earlier rows were already inserted.
                    JSONArray items = object.getJSONArray("interstitialConfigs");
                    for (int f = 0; f < items.length(); f++) {
                        JSONObject theObject3 = items.getJSONObject(f);

                        String adOriginName = theObject3.getString("Name");
                        Integer adFrequency = theObject3.getInt("AdFrequency");
                        Integer showAd = theObject3.getInt("ShowAd");
                        Integer globalSwitch = theObject3.getInt("GlobalSwitch");

                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("adoriginname", adOriginName);
                        contentValues3.put("adfrequency", adFrequency);
                        contentValues3.put("showad", showAd);
                        contentValues3.put("globalswitch", globalSwitch);
                        context.getContentResolver().insert(
                                Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "interstitialconfig"), contentValues3);
                    }
                }

                // Pair hits
                if (object.has("pairHits")) {
                    // Pair-hit fields are read with getString, so numeric JSON values are stored
                    // as their text form. A gameName other than the four handled ones leaves
                    // contentValues empty and inserts nothing, though the JSON is still parsed and
                    // can still throw.
                    JSONArray pairHits = object.getJSONArray("pairHits");
                    for (int i = 0; i < pairHits.length(); i++) {
                        JSONObject theObject = pairHits.getJSONObject(i);

                        String num1 = theObject.getString("Num1");
                        String num2 = theObject.getString("Num2");
                        String hits = theObject.getString("Hits");

                        // A new ContentValues for each row keeps the columns of one row from
                        // carrying into the next insert.
                        ContentValues contentValues = new ContentValues();

                        // The four branches fill identical columns and differ only in the target
                        // path: lunch goes to lunchpairhits, tea to teapairhits, and the two
                        // excludebonus names to their excludebonus tables.
                        if (gameName.equalsIgnoreCase("lunch")) {
                            contentValues.put("num1", num1);
                            contentValues.put("num2", num2);
                            contentValues.put("hits", hits);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhits"), contentValues);
                        } else if (gameName.equalsIgnoreCase("tea")) {
                            contentValues.put("num1", num1);
                            contentValues.put("num2", num2);
                            contentValues.put("hits", hits);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhits"), contentValues);
                        } else if (gameName.equalsIgnoreCase("lunchexcludebonus")) {
                            contentValues.put("num1", num1);
                            contentValues.put("num2", num2);
                            contentValues.put("hits", hits);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchpairhitsexcludebonus"), contentValues);
                        } else if (gameName.equalsIgnoreCase("teaexcludebonus")) {
                            contentValues.put("num1", num1);
                            contentValues.put("num2", num2);
                            contentValues.put("hits", hits);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teapairhitsexcludebonus"), contentValues);
                        }
                    }
                }
                // Skips
                if (object.has("skips")) {
                    // Skip rows carry only BallNumber and CurrentSkip, both kept as text. Routing
                    // mirrors the pair-hit block, with tea and teaexcludebonus going to the
                    // tesgamesskipped paths that the deletes above also use.
                    JSONArray skips = object.getJSONArray("skips");
                    for (int i = 0; i < skips.length(); i++) {
                        JSONObject theObject1 = skips.getJSONObject(i);

                        String ballNumber = theObject1.getString("BallNumber");
                        String currentSkip = theObject1.getString("CurrentSkip");

                        ContentValues contentValues1 = new ContentValues();
                        if (gameName.equalsIgnoreCase("lunch")) {
                            contentValues1.put("ballnumber", ballNumber);
                            contentValues1.put("currentskip", currentSkip);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchgamesskipped"), contentValues1);
                        } else if (gameName.equalsIgnoreCase("tea")) {
                            contentValues1.put("ballnumber", ballNumber);
                            contentValues1.put("currentskip", currentSkip);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tesgamesskipped"), contentValues1);
                        } else if (gameName.equalsIgnoreCase("lunchexcludebonus")) {
                            contentValues1.put("ballnumber", ballNumber);
                            contentValues1.put("currentskip", currentSkip);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchgamesskippedexcludebonus"), contentValues1);
                        } else if (gameName.equalsIgnoreCase("teaexcludebonus")) {
                            contentValues1.put("ballnumber", ballNumber);
                            contentValues1.put("currentskip", currentSkip);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tesgamesskippedexcludebonus"), contentValues1);
                        }
                    }
                }
                // Multi skips
                if (object.has("multipleSkips")) {
                    // Multi-skip rows need all six keys, BallNumber, CurrentSkip and Skip1 to
                    // Skip4, before routing. A row missing Skip4 therefore throws even when its
                    // gameName would insert nothing.
                    JSONArray multiSkips = object.getJSONArray("multipleSkips");
                    for (int a = 0; a < multiSkips.length(); a++) {
                        JSONObject theObject2 = multiSkips.getJSONObject(a);

                        String ballNumber = theObject2.getString("BallNumber");
                        String currentSkip = theObject2.getString("CurrentSkip");
                        String skip1 = theObject2.getString("Skip1");
                        String skip2 = theObject2.getString("Skip2");
                        String skip3 = theObject2.getString("Skip3");
                        String skip4 = theObject2.getString("Skip4");

                        ContentValues contentValues2 = new ContentValues();

                        if (gameName.equalsIgnoreCase("lunch")) {
                            contentValues2.put("ballnumber", ballNumber);
                            contentValues2.put("currentskip", currentSkip);
                            contentValues2.put("skip1", skip1);
                            contentValues2.put("skip2", skip2);
                            contentValues2.put("skip3", skip3);
                            contentValues2.put("skip4", skip4);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchmultigamesskipped"), contentValues2);
                        } else if (gameName.equalsIgnoreCase("tea")) {
                            contentValues2.put("ballnumber", ballNumber);
                            contentValues2.put("currentskip", currentSkip);
                            contentValues2.put("skip1", skip1);
                            contentValues2.put("skip2", skip2);
                            contentValues2.put("skip3", skip3);
                            contentValues2.put("skip4", skip4);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teamultigamesskipped"), contentValues2);
                        } else if (gameName.equalsIgnoreCase("lunchexcludebonus")) {
                            contentValues2.put("ballnumber", ballNumber);
                            contentValues2.put("currentskip", currentSkip);
                            contentValues2.put("skip1", skip1);
                            contentValues2.put("skip2", skip2);
                            contentValues2.put("skip3", skip3);
                            contentValues2.put("skip4", skip4);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchmultigamesskippedexcludebonus"), contentValues2);
                        } else if (gameName.equalsIgnoreCase("teaexcludebonus")) {
                            contentValues2.put("ballnumber", ballNumber);
                            contentValues2.put("currentskip", currentSkip);
                            contentValues2.put("skip1", skip1);
                            contentValues2.put("skip2", skip2);
                            contentValues2.put("skip3", skip3);
                            contentValues2.put("skip4", skip4);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teamultigamesskippedexcludebonus"), contentValues2);
                        }
                    }
                }
                // Get winning numbers
                if (object.has("winningNumbers")) {
                    // Winning numbers are stored only for lunch and tea. For excludebonus names or
                    // any other gameName, the rows are still parsed, which still updates gameDate
                    // and gameDateSort, but nothing is inserted.
                    JSONArray winningNumbers = object.getJSONArray("winningNumbers");

                    for (int i = 0; i < winningNumbers.length(); i++) {
                        JSONObject theObject = winningNumbers.getJSONObject(i);

                        Integer ball1 = theObject.getInt("Ball1");
                        Integer ball2 = theObject.getInt("Ball2");
                        Integer ball3 = theObject.getInt("Ball3");
                        Integer ball4 = theObject.getInt("Ball4");
                        Integer ball5 = theObject.getInt("Ball5");
                        Integer ball6 = theObject.getInt("Ball6");
                        Integer ball7 = theObject.getInt("Ball7");
                        Integer serverId = theObject.getInt("ServerId");

                        // Only keys that are present overwrite the carried values. A row that has
                        // gameDate but no gameDateSort gets its own date paired with the previous
                        // row's sort key.
                        if (theObject.has("gameDate"))
                            gameDate = theObject.getString("gameDate");
                        if (theObject.has("gameDateSort"))
                            gameDateSort = theObject.getString("gameDateSort");

                        ContentValues contentValues = new ContentValues();

                        // Both branches write the same ten columns; date and datesort may be null
                        // when no row so far has supplied them.
                        if (gameName.equalsIgnoreCase("lunch")) {
                            contentValues.put("date", gameDate);
                            contentValues.put("datesort", gameDateSort);
                            contentValues.put("ball1", ball1);
                            contentValues.put("ball2", ball2);
                            contentValues.put("ball3", ball3);
                            contentValues.put("ball4", ball4);
                            contentValues.put("ball5", ball5);
                            contentValues.put("ball6", ball6);
                            contentValues.put("ball7", ball7);
                            contentValues.put("serverid", serverId);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults"), contentValues);
                        } else if (gameName.equalsIgnoreCase("tea")) {
                            contentValues.put("date", gameDate);
                            contentValues.put("datesort", gameDateSort);
                            contentValues.put("ball1", ball1);
                            contentValues.put("ball2", ball2);
                            contentValues.put("ball3", ball3);
                            contentValues.put("ball4", ball4);
                            contentValues.put("ball5", ball5);
                            contentValues.put("ball6", ball6);
                            contentValues.put("ball7", ball7);
                            contentValues.put("serverid", serverId);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults"), contentValues);
                        }
                    }
                }
                // Get win skips
                if (object.has("winningSkips")) {
                    // Win skips use the same row shape and the same shared gameDate and
                    // gameDateSort variables as winning numbers, so dates carry over between the
                    // two sections too. A win-skip row without gameDate takes the date of the last
                    // winning-number row before it.
                    JSONArray winningSkips = object.getJSONArray("winningSkips");

                    for (int i = 0; i < winningSkips.length(); i++) {
                        JSONObject theObject = winningSkips.getJSONObject(i);

                        Integer ball1 = theObject.getInt("Ball1");
                        Integer ball2 = theObject.getInt("Ball2");
                        Integer ball3 = theObject.getInt("Ball3");
                        Integer ball4 = theObject.getInt("Ball4");
                        Integer ball5 = theObject.getInt("Ball5");
                        Integer ball6 = theObject.getInt("Ball6");
                        Integer ball7 = theObject.getInt("Ball7");
                        // ServerId is required here as well; a win-skip row without it throws and
                        // prevents the remaining elements from being stored.
                        Integer serverId = theObject.getInt("ServerId");

                        if (theObject.has("gameDate"))
                            gameDate = theObject.getString("gameDate");
                        if (theObject.has("gameDateSort"))
                            gameDateSort = theObject.getString("gameDateSort");

                        ContentValues contentValues = new ContentValues();

                        // Only lunch and tea are routed, to lunchwinskips and teawinskips, with
                        // the same columns as the results tables.
                        if (gameName.equalsIgnoreCase("lunch")) {
                            contentValues.put("date", gameDate);
                            contentValues.put("datesort", gameDateSort);
                            contentValues.put("ball1", ball1);
                            contentValues.put("ball2", ball2);
                            contentValues.put("ball3", ball3);
                            contentValues.put("ball4", ball4);
                            contentValues.put("ball5", ball5);
                            contentValues.put("ball6", ball6);
                            contentValues.put("ball7", ball7);
                            contentValues.put("serverid", serverId);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchwinskips"), contentValues);
                        } else if (gameName.equalsIgnoreCase("tea")) {
                            contentValues.put("date", gameDate);
                            contentValues.put("datesort", gameDateSort);
                            contentValues.put("ball1", ball1);
                            contentValues.put("ball2", ball2);
                            contentValues.put("ball3", ball3);
                            contentValues.put("ball4", ball4);
                            contentValues.put("ball5", ball5);
                            contentValues.put("ball6", ball6);
                            contentValues.put("ball7", ball7);
                            contentValues.put("serverid", serverId);
                            context.getContentResolver().insert(
                                    Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "teawinskips"), contentValues);
                        }
                    }
                }
            }
            // The reloads run only after every block is inserted, so the caches read the finished
            // tables. They are skipped entirely when parsing throws. decadeResultsRepository is refreshed
            // through loadResults rather than reload.
            resultsLoader.reload();
            familyResultsRepository.reload();
            decadeResultsRepository.loadResults();
            octagonResultsRepository.reload();
        } catch (JSONException e) {
            // Only JSONException is caught. It is logged and rethrown, so the caller sees the
            // failure, while the tables keep whatever rows were inserted before the bad field.
            e.printStackTrace();
            throw e;
        }
    }
}
