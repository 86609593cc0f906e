/*
 * Reads every lunch and tea draw from the results content provider and splits each draw's balls
 * into six number bands: below 9, 9–16, 17–24, 25–32, 33–40 and 41–49. It fills the shared
 * FamilyStore.categories list with one Category per band. A single instance is reached through
 * getInstance. Callers observe getLiveData and call reload, which rebuilds the whole list and then
 * posts it. Each draw row gives exactly one entry to each of the six categories, so every
 * category's lunch and tea lists follow the row order of their queries.
 */
package app.results;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import net.zalriria.bongani.uklunchandtearesults.HSApplication;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import data.FamilyStore;
import model.Category;
import model.DrawResult;

public class OctagonResultsRepository {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    static volatile OctagonResultsRepository instance;
    /**
     * Private, and posted only at the end of reload, so it holds no value until the first reload
     * finishes.
     */
    private MutableLiveData liveData;

    /**
     * Both URIs append a table path to the provider's base URI; reload queries lunchUri first,
     * then teaUri.
     */
    Uri lunchUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults");
    Uri teaUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults");

    public OctagonResultsRepository() {
        liveData = new MutableLiveData();
    }

    public static OctagonResultsRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner check, made under the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (OctagonResultsRepository.class) {
                if (instance == null)
                {
                    instance = new OctagonResultsRepository();
                }
            }
        }

        return instance;
    }

    //Each helper below collects the balls of a game that fall into one number range,
    //as a space separated string (empty when no ball falls into the range).

    private String firstRangeBalls(DrawResult game) {
        // Starts empty and puts a space before each match, so balls 3, 7 and 20 give " 3 7";
        // callers trim before testing or splitting the result.
        String result = "";
        List<Integer> values = game.getBalls();

        for(int i = 0; i < values.size(); i++)
        {
            // Band one takes any value under 9 and has no lower bound, unlike the other bands.
            if( values.get(i).intValue() < 9 )
            {
                result = result + " " + values.get(i);
            }
        }

        return result;
    }

    /**
     * Keeps values 9 to 16 inclusive; the strict bounds 8 and 17 make neighbouring bands meet
     * without overlap.
     */
    private String secondRangeBalls(DrawResult game) {
        String result = "";
        List<Integer> values = game.getBalls();

        for(int i = 0; i < values.size(); i++)
        {
            if( values.get(i).intValue() > 8  && values.get(i).intValue() < 17 )
            {
                result = result + " "  + values.get(i);
            }
        }

        return result;
    }

    /**
     * Keeps values 17 to 24 inclusive.
     */
    private String thirdRangeBalls(DrawResult game) {
        String result = "";
        List<Integer> values = game.getBalls();

        for(int i = 0; i < values.size(); i++)
        {
            if( values.get(i).intValue() > 16 && values.get(i).intValue() < 25 )
            {
                result = result + " " +  values.get(i);
            }
        }

        return result;
    }

    /**
     * Keeps values 25 to 32 inclusive.
     */
    private String fourthRangeBalls(DrawResult game) {
        String result = "";
        List<Integer> values = game.getBalls();

        for(int i = 0; i < values.size(); i++)
        {
            if( values.get(i).intValue() > 24 && values.get(i).intValue() < 33 )
            {
                result = result + " "  + values.get(i);
            }
        }

        return result;
    }

    /**
     * Keeps values 33 to 40 inclusive.
     */
    private String fifthRangeBalls(DrawResult game) {
        String result = "";
        List<Integer> values = game.getBalls();

        for(int i = 0; i < values.size(); i++)
        {
            if( values.get(i).intValue() > 32 && values.get(i).intValue() < 41 )
            {
                result = result + " "  + values.get(i);
            }
        }

        return result;
    }

    /**
     * Keeps values 41 to 49 inclusive; a value of 50 or more lands in no band.
     */
    private String sixthRangeBalls(DrawResult game) {
        String result = "";
        List<Integer> values = game.getBalls();

        for(int i = 0; i < values.size(); i++)
        {
            if( values.get(i).intValue() > 40 && values.get(i).intValue() < 50 )
            {
                result = result + " " + values.get(i);
            }
        }

        return result;
    }

    /**
     * Used for a band with no balls in this draw: it keeps the draw's date and sets ball1 to 0, so
     * the category still gains one entry for the row.
     */
    private DrawResult emptyGame(String date) {

        DrawResult game = new DrawResult();
        game.setDate(date);
        game.setBall1(0);

        return  game;
    }

    /**
     * Turns a band string back into a DrawResult, filling ball1 onward in order with as many
     * values as the string holds.
     */
    private DrawResult parseGame(String balls, String date) {

        String[] values;

        DrawResult game = new DrawResult();
        game.setDate(date);

        // Trimming drops the leading space the band helpers add, so " 3 7" splits into ["3", "7"]
        // and sets ball1 3 and ball2 7. Without the trim, split would give an empty first token,
        // and Integer.valueOf would throw NumberFormatException on it.
        values = balls.trim().split(" ");

        // The token count picks how many setters run; a string with more than seven tokens matches
        // no branch and leaves only the date set.
        if(values.length == 1) {
            game.setBall1(Integer.valueOf(values[0]));
        }
        else if(values.length == 2) {
            game.setBall1(Integer.valueOf(values[0]));
            game.setBall2(Integer.valueOf(values[1]));
        }
        else if(values.length == 3) {
            game.setBall1(Integer.valueOf(values[0]));
            game.setBall2(Integer.valueOf(values[1]));
            game.setBall3(Integer.valueOf(values[2]));
        }
        else if(values.length == 4) {
            game.setBall1(Integer.valueOf(values[0]));
            game.setBall2(Integer.valueOf(values[1]));
            game.setBall3(Integer.valueOf(values[2]));
            game.setBall4(Integer.valueOf(values[3]));
        }
        else if(values.length == 5) {
            game.setBall1(Integer.valueOf(values[0]));
            game.setBall2(Integer.valueOf(values[1]));
            game.setBall3(Integer.valueOf(values[2]));
            game.setBall4(Integer.valueOf(values[3]));
            game.setBall5(Integer.valueOf(values[4]));
        }
        else if(values.length == 6) {
            game.setBall1(Integer.valueOf(values[0]));
            game.setBall2(Integer.valueOf(values[1]));
            game.setBall3(Integer.valueOf(values[2]));
            game.setBall4(Integer.valueOf(values[3]));
            game.setBall5(Integer.valueOf(values[4]));
            game.setBall6(Integer.valueOf(values[5]));
        }
        else if(values.length == 7) {
            game.setBall1(Integer.valueOf(values[0]));
            game.setBall2(Integer.valueOf(values[1]));
            game.setBall3(Integer.valueOf(values[2]));
            game.setBall4(Integer.valueOf(values[3]));
            game.setBall5(Integer.valueOf(values[4]));
            game.setBall6(Integer.valueOf(values[5]));
            game.setBall7(Integer.valueOf(values[6]));
        }

        return game;
    }

    /**
     * Synchronized so that two reloads on this instance cannot interleave their clear and add
     * steps on the shared list.
     */
    public synchronized void reload()
    {
        // Clearing first makes each reload rebuild the categories from scratch instead of
        // appending to the previous lists.
        FamilyStore.categories.clear();

        // The loops below address bands by position 0 to 5, so these six adds must stay in
        // ascending band order.
        FamilyStore.categories.add(new Category("1_8 - swipe left ", new ArrayList<DrawResult>(), new ArrayList<DrawResult>()));
        FamilyStore.categories.add(new Category("9_16 - swipe left or right", new ArrayList<DrawResult>(), new ArrayList<DrawResult>()));
        FamilyStore.categories.add(new Category("17_24 - swipe left or right", new ArrayList<DrawResult>(), new ArrayList<DrawResult>()));
        FamilyStore.categories.add(new Category("25_32 - swipe left or right", new ArrayList<DrawResult>(), new ArrayList<DrawResult>()));
        FamilyStore.categories.add(new Category("33_40 - swipe left or right", new ArrayList<DrawResult>(), new ArrayList<DrawResult>()));
        FamilyStore.categories.add(new Category("41_49 - swipe right", new ArrayList<DrawResult>(), new ArrayList<DrawResult>()));

        DrawResult game;
        // These six strings are overwritten on every row and hold the current draw's band strings.
        String one_eight = "";
        String nine_sixteen = "";
        String seventeen_twentyfour = "";
        String twentyfive_thirtytwo = "";
        String thirtythree_fourty = "";
        String fourtyone_fourtynine = "";
        // Column order here fixes the cursor indices used below: 0 to 6 are ball1 to ball7, and 7
        // is the date.
        String[] projection = { "ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date" };

        // The preference defaults to true, which sorts by _id descending, highest id first; false
        // sorts ascending.
        String orderBy = PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_lunch_asc_desc_boolean", true) ? "_id DESC" : "_id ASC" ;
        Cursor cursor = HSApplication.getAppContext().getContentResolver().query( lunchUri, projection, null, null, orderBy);

        // moveToFirst returns false on an empty result, so with no lunch rows every lunch list
        // stays empty while the tea pass still runs.
        if(cursor != null && cursor.moveToFirst()) {

            do {
                game = new DrawResult(cursor.getString(7), cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6));

                one_eight = firstRangeBalls(game);
                nine_sixteen = secondRangeBalls(game);
                seventeen_twentyfour = thirdRangeBalls(game);
                twentyfive_thirtytwo = fourthRangeBalls(game);
                thirtythree_fourty = fifthRangeBalls(game);
                fourtyone_fourtynine = sixthRangeBalls(game);

                // Each band adds exactly one entry per row, either the zero-ball entry or the
                // parsed band. For the draw 3, 7, 20, 41, 44, 46, 49, band one gets 3 and 7, band
                // two gets ball1 0, band three gets 20, and band six gets 41, 44, 46 and 49.
                if(one_eight.trim().isEmpty())
                {
                    FamilyStore.categories.get(0).addLunchResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(0).addLunchResult(parseGame(one_eight, cursor.getString(7)));
                }

                if(nine_sixteen.trim().isEmpty())
                {
                    FamilyStore.categories.get(1).addLunchResult(emptyGame(cursor.getString(7) ));
                }
                else
                {
                    FamilyStore.categories.get(1).addLunchResult(parseGame(nine_sixteen, cursor.getString(7)));
                }

                if(seventeen_twentyfour.trim().isEmpty())
                {
                    FamilyStore.categories.get(2).addLunchResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(2).addLunchResult(parseGame(seventeen_twentyfour, cursor.getString(7)));
                }

                if(twentyfive_thirtytwo.trim().isEmpty())
                {
                    FamilyStore.categories.get(3).addLunchResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(3).addLunchResult(parseGame(twentyfive_thirtytwo, cursor.getString(7)));
                }

                if(thirtythree_fourty.trim().isEmpty())
                {
                    FamilyStore.categories.get(4).addLunchResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(4).addLunchResult(parseGame(thirtythree_fourty, cursor.getString(7)));
                }

                if(fourtyone_fourtynine.trim().isEmpty())
                {
                    FamilyStore.categories.get(5).addLunchResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(5).addLunchResult(parseGame(fourtyone_fourtynine, cursor.getString(7)));
                }

            } while (cursor.moveToNext());
        }

        // Closed before the variable is reused for the tea query.
        if (cursor != null) cursor.close();

        // Same columns and indices as the lunch projection.
        String[] projection2 = { "ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date" };

        // Tea ordering has its own preference key, which also defaults to _id descending.
        orderBy = PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_tea_asc_desc_boolean", true) ? "_id DESC" : "_id ASC" ;
        cursor = HSApplication.getAppContext().getContentResolver().query( teaUri, projection2, null, null, orderBy);

        // Repeats the lunch logic but writes through addTeaResult into the same six categories
        // built above.
        if(cursor != null && cursor.moveToFirst()) {

            do {
                game = new DrawResult(cursor.getString(7), cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6));

                one_eight = firstRangeBalls(game);
                nine_sixteen = secondRangeBalls(game);
                seventeen_twentyfour = thirdRangeBalls(game);
                twentyfive_thirtytwo = fourthRangeBalls(game);
                thirtythree_fourty = fifthRangeBalls(game);
                fourtyone_fourtynine = sixthRangeBalls(game);

                if(one_eight.trim().isEmpty())
                {
                    FamilyStore.categories.get(0).addTeaResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(0).addTeaResult(parseGame(one_eight, cursor.getString(7)));
                }

                if(nine_sixteen.trim().isEmpty())
                {
                    FamilyStore.categories.get(1).addTeaResult(emptyGame(cursor.getString(7) ));
                }
                else
                {
                    FamilyStore.categories.get(1).addTeaResult(parseGame(nine_sixteen, cursor.getString(7)));
                }

                if(seventeen_twentyfour.trim().isEmpty())
                {
                    FamilyStore.categories.get(2).addTeaResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(2).addTeaResult(parseGame(seventeen_twentyfour, cursor.getString(7)));
                }

                if(twentyfive_thirtytwo.trim().isEmpty())
                {
                    FamilyStore.categories.get(3).addTeaResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(3).addTeaResult(parseGame(twentyfive_thirtytwo, cursor.getString(7)));
                }

                if(thirtythree_fourty.trim().isEmpty())
                {
                    FamilyStore.categories.get(4).addTeaResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(4).addTeaResult(parseGame(thirtythree_fourty, cursor.getString(7)));
                }

                if(fourtyone_fourtynine.trim().isEmpty())
                {
                    FamilyStore.categories.get(5).addTeaResult(emptyGame(cursor.getString(7)));
                }
                else
                {
                    FamilyStore.categories.get(5).addTeaResult(parseGame(fourtyone_fourtynine, cursor.getString(7)));
                }

            } while (cursor.moveToNext());
        }

        if (cursor != null) cursor.close();

        // Posted only after both passes. It is the same list object every time, so observers that
        // keep it see it cleared and refilled by the next reload. postValue lets reload run off
        // the main thread.
        liveData.postValue(FamilyStore.categories);
    }

    /**
     * Exposed as LiveData so callers can observe but not post.
     */
    public LiveData getLiveData(){
        return liveData;
    }
}
