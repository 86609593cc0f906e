/*
 * Reads every lunch and tea draw through the app's content provider and, for each draw, sorts its
 * seven balls into ten groups by last digit, so each group shows which of that draw's numbers end
 * in that digit. reload rebuilds the shared FamilyStore.families list from scratch. It adds ten
 * categories in digit order, then walks the lunch rows and then the tea rows. For each row it
 * appends one entry to every category: either the matching numbers packed into the leading ball
 * slots, or a placeholder with ball1 set to 0. The finished list is posted to a MutableLiveData
 * that getResults exposes, and getInstance lazily creates the shared repository most callers go
 * through.
 */
package app.results;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import net.zalriria.bongani.uklunchandtearesults.HSApplication;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;

import data.FamilyStore;
import model.Category;
import model.DrawResult;

/**
 * Repository that groups the lunch and tea draw results by number family (last digit)
 * and publishes them through a live data object.
 */
public class FamilyResultsRepository {

    /**
     * Shared instance handed out by getInstance; volatile so a thread that reads it outside the
     * lock, in the first null test, sees a fully constructed object rather than a reference
     * published before the constructor's writes finished.
     */
    static volatile FamilyResultsRepository instance;
    /**
     * Each URI is the provider's base CONTENT_URI with one path segment appended; reload reads
     * lunch rows through lunchUri and tea rows through teaUri.
     */
    Uri lunchUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchresults");
    Uri teaUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "tearesults");
    Uri lunchTeaViewUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "lunchteaview");

    /**
     * Carries the ten family categories once reload has posted them; until then its value is null,
     * because the constructor creates it with no initial value.
     */
    private MutableLiveData<ArrayList<Category>> results;

    /**
     * Public, so code can build repositories besides the shared one from getInstance; each gets
     * its own live data, but all of them fill the same static FamilyStore.families list.
     */
    public FamilyResultsRepository() {
        results = new MutableLiveData<>();
    }

    /**
     * Collects the draw's balls that end in 0, testing ball1 through ball7 in order and appending
     * each match after a single space, so the result is either empty or starts with a space. Only
     * 10, 20, 30 and 40 count, so a ball value of 0 never matches here. Example: balls 10, 3, 30,
     * 22, 40, 5, 17 give " 10 30 40"; a draw with none of those four values gives "".
     */
    private String formatFamilyZero(DrawResult draw){
        // Starting from an empty string lets an empty return signal, tested by reload after trim,
        // that the draw has no number in this family.
        String separated = "";
        // Each ball is tested on its own, so a value present in two ball slots would be appended
        // twice.
        if(draw.getBall1() == 10 || draw.getBall1() == 20 || draw.getBall1() == 30 || draw.getBall1() == 40){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 10 || draw.getBall2() == 20 || draw.getBall2() == 30 || draw.getBall2() == 40){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 10 || draw.getBall3() == 20 || draw.getBall3() == 30 || draw.getBall3() == 40){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 10 || draw.getBall4() == 20 || draw.getBall4() == 30 || draw.getBall4() == 40){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 10 || draw.getBall5() == 20 || draw.getBall5() == 30 || draw.getBall5() == 40){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 10 || draw.getBall6() == 20 || draw.getBall6() == 30 || draw.getBall6() == 40){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 10 || draw.getBall7() == 20 || draw.getBall7() == 30 || draw.getBall7() == 40){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Same scan as formatFamilyZero for numbers ending in 1, here including the single digit, so
     * five values qualify: 1, 11, 21, 31 and 41. Example: balls 41, 7, 1, 19, 26, 11, 33 give " 41
     * 1 11", keeping draw order rather than numeric order.
     */
    private String formatFamilyOne(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 1 || draw.getBall1() == 11 || draw.getBall1() == 21 || draw.getBall1() == 31 || draw.getBall1() == 41){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 1 || draw.getBall2() == 11 || draw.getBall2() == 21 || draw.getBall2() == 31 || draw.getBall2() == 41){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 1 || draw.getBall3() == 11 || draw.getBall3() == 21 || draw.getBall3() == 31 || draw.getBall3() == 41){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 1 || draw.getBall4() == 11 || draw.getBall4() == 21 || draw.getBall4() == 31 || draw.getBall4() == 41){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 1 || draw.getBall5() == 11 || draw.getBall5() == 21 || draw.getBall5() == 31 || draw.getBall5() == 41){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 1 || draw.getBall6() == 11 || draw.getBall6() == 21 || draw.getBall6() == 31 || draw.getBall6() == 41){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 1 || draw.getBall7() == 11 || draw.getBall7() == 21 || draw.getBall7() == 31 || draw.getBall7() == 41){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Picks out 2, 12, 22, 32 and 42 in ball order. Example: balls 5, 12, 30, 42, 8, 2, 19 give "
     * 12 42 2".
     */
    private String formatFamilyTwo(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 2 || draw.getBall1() == 12 || draw.getBall1() == 22 || draw.getBall1() == 32 || draw.getBall1() == 42){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 2 || draw.getBall2() == 12 || draw.getBall2() == 22 || draw.getBall2() == 32 || draw.getBall2() == 42){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 2 || draw.getBall3() == 12 || draw.getBall3() == 22 || draw.getBall3() == 32 || draw.getBall3() == 42){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 2 || draw.getBall4() == 12 || draw.getBall4() == 22 || draw.getBall4() == 32 || draw.getBall4() == 42){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 2 || draw.getBall5() == 12 || draw.getBall5() == 22 || draw.getBall5() == 32 || draw.getBall5() == 42){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 2 || draw.getBall6() == 12 || draw.getBall6() == 22 || draw.getBall6() == 32 || draw.getBall6() == 42){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 2 || draw.getBall7() == 12 || draw.getBall7() == 22 || draw.getBall7() == 32 || draw.getBall7() == 42){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Picks out 3, 13, 23, 33 and 43 in ball order. Example: balls 33, 14, 3, 27, 43, 9, 20 give "
     * 33 3 43".
     */
    private String formatFamilyThree(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 3 || draw.getBall1() == 13 || draw.getBall1() == 23 || draw.getBall1() == 33 || draw.getBall1() == 43){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 3 || draw.getBall2() == 13 || draw.getBall2() == 23 || draw.getBall2() == 33 || draw.getBall2() == 43){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 3 || draw.getBall3() == 13 || draw.getBall3() == 23 || draw.getBall3() == 33 || draw.getBall3() == 43){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 3 || draw.getBall4() == 13 || draw.getBall4() == 23 || draw.getBall4() == 33 || draw.getBall4() == 43){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 3 || draw.getBall5() == 13 || draw.getBall5() == 23 || draw.getBall5() == 33 || draw.getBall5() == 43){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 3 || draw.getBall6() == 13 || draw.getBall6() == 23 || draw.getBall6() == 33 || draw.getBall6() == 43){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 3 || draw.getBall7() == 13 || draw.getBall7() == 23 || draw.getBall7() == 33 || draw.getBall7() == 43){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Picks out 4, 14, 24, 34 and 44. Example: balls 1, 2, 5, 6, 7, 8, 9 contain none of them and
     * give "", which makes reload store a placeholder for family 4.
     */
    private String formatFamilyFour(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 4 || draw.getBall1() == 14 || draw.getBall1() == 24 || draw.getBall1() == 34 || draw.getBall1() == 44){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 4 || draw.getBall2() == 14 || draw.getBall2() == 24 || draw.getBall2() == 34 || draw.getBall2() == 44){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 4 || draw.getBall3() == 14 || draw.getBall3() == 24 || draw.getBall3() == 34 || draw.getBall3() == 44){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 4 || draw.getBall4() == 14 || draw.getBall4() == 24 || draw.getBall4() == 34 || draw.getBall4() == 44){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 4 || draw.getBall5() == 14 || draw.getBall5() == 24 || draw.getBall5() == 34 || draw.getBall5() == 44){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 4 || draw.getBall6() == 14 || draw.getBall6() == 24 || draw.getBall6() == 34 || draw.getBall6() == 44){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 4 || draw.getBall7() == 14 || draw.getBall7() == 24 || draw.getBall7() == 34 || draw.getBall7() == 44){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Picks out 5, 15, 25, 35 and 45. Example: balls 45, 15, 5, 25, 35, 10, 20 give " 45 15 5 25
     * 35", which parseEntry later turns into ball1 to ball5.
     */
    private String formatFamilyFive(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 5 || draw.getBall1() == 15 || draw.getBall1() == 25 || draw.getBall1() == 35 || draw.getBall1() == 45){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 5 || draw.getBall2() == 15 || draw.getBall2() == 25 || draw.getBall2() == 35 || draw.getBall2() == 45){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 5 || draw.getBall3() == 15 || draw.getBall3() == 25 || draw.getBall3() == 35 || draw.getBall3() == 45){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 5 || draw.getBall4() == 15 || draw.getBall4() == 25 || draw.getBall4() == 35 || draw.getBall4() == 45){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 5 || draw.getBall5() == 15 || draw.getBall5() == 25 || draw.getBall5() == 35 || draw.getBall5() == 45){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 5 || draw.getBall6() == 15 || draw.getBall6() == 25 || draw.getBall6() == 35 || draw.getBall6() == 45){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 5 || draw.getBall7() == 15 || draw.getBall7() == 25 || draw.getBall7() == 35 || draw.getBall7() == 45){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Picks out 6, 16, 26, 36 and 46. Example: if only ball7 is 46 the result is " 46", and
     * parseEntry places it in ball1 even though it came from ball7.
     */
    private String formatFamilySix(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 6 || draw.getBall1() == 16 || draw.getBall1() == 26 || draw.getBall1() == 36 || draw.getBall1() == 46){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 6 || draw.getBall2() == 16 || draw.getBall2() == 26 || draw.getBall2() == 36 || draw.getBall2() == 46){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 6 || draw.getBall3() == 16 || draw.getBall3() == 26 || draw.getBall3() == 36 || draw.getBall3() == 46){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 6 || draw.getBall4() == 16 || draw.getBall4() == 26 || draw.getBall4() == 36 || draw.getBall4() == 46){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 6 || draw.getBall5() == 16 || draw.getBall5() == 26 || draw.getBall5() == 36 || draw.getBall5() == 46){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 6 || draw.getBall6() == 16 || draw.getBall6() == 26 || draw.getBall6() == 36 || draw.getBall6() == 46){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 6 || draw.getBall7() == 16 || draw.getBall7() == 26 || draw.getBall7() == 36 || draw.getBall7() == 46){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Picks out 7, 17, 27, 37 and 47; there is no range check, so any other value, such as 57, is
     * simply left out.
     */
    private String formatFamilySeven(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 7 || draw.getBall1() == 17 || draw.getBall1() == 27 || draw.getBall1() == 37 || draw.getBall1() == 47){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 7 || draw.getBall2() == 17 || draw.getBall2() == 27 || draw.getBall2() == 37 || draw.getBall2() == 47){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 7 || draw.getBall3() == 17 || draw.getBall3() == 27 || draw.getBall3() == 37 || draw.getBall3() == 47){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 7 || draw.getBall4() == 17 || draw.getBall4() == 27 || draw.getBall4() == 37 || draw.getBall4() == 47){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 7 || draw.getBall5() == 17 || draw.getBall5() == 27 || draw.getBall5() == 37 || draw.getBall5() == 47){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 7 || draw.getBall6() == 17 || draw.getBall6() == 27 || draw.getBall6() == 37 || draw.getBall6() == 47){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 7 || draw.getBall7() == 17 || draw.getBall7() == 27 || draw.getBall7() == 37 || draw.getBall7() == 47){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Picks out 8, 18, 28, 38 and 48 in ball order, with the same single-space format as the other
     * family methods.
     */
    private String formatFamilyEight(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 8 || draw.getBall1() == 18 || draw.getBall1() == 28 || draw.getBall1() == 38 || draw.getBall1() == 48){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 8 || draw.getBall2() == 18 || draw.getBall2() == 28 || draw.getBall2() == 38 || draw.getBall2() == 48){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 8 || draw.getBall3() == 18 || draw.getBall3() == 28 || draw.getBall3() == 38 || draw.getBall3() == 48){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 8 || draw.getBall4() == 18 || draw.getBall4() == 28 || draw.getBall4() == 38 || draw.getBall4() == 48){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 8 || draw.getBall5() == 18 || draw.getBall5() == 28 || draw.getBall5() == 38 || draw.getBall5() == 48){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 8 || draw.getBall6() == 18 || draw.getBall6() == 28 || draw.getBall6() == 38 || draw.getBall6() == 48){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 8 || draw.getBall7() == 18 || draw.getBall7() == 28 || draw.getBall7() == 38 || draw.getBall7() == 48){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Picks out 9, 19, 29, 39 and 49. 49 is the largest value any family method accepts, so a ball
     * above 49 or below 1 appears in no family string at all.
     */
    private String formatFamilyNine(DrawResult draw){
        String separated = "";
        if(draw.getBall1() == 9 || draw.getBall1() == 19 || draw.getBall1() == 29 || draw.getBall1() == 39 || draw.getBall1() == 49){
            separated = separated + " " + draw.getBall1();
        }
        if(draw.getBall2() == 9 || draw.getBall2() == 19 || draw.getBall2() == 29 || draw.getBall2() == 39 || draw.getBall2() == 49){
            separated = separated + " " + draw.getBall2();
        }
        if(draw.getBall3() == 9 || draw.getBall3() == 19 || draw.getBall3() == 29 || draw.getBall3() == 39 || draw.getBall3() == 49){
            separated = separated + " " + draw.getBall3();
        }
        if(draw.getBall4() == 9 || draw.getBall4() == 19 || draw.getBall4() == 29 || draw.getBall4() == 39 || draw.getBall4() == 49){
            separated = separated + " " + draw.getBall4();
        }
        if(draw.getBall5() == 9 || draw.getBall5() == 19 || draw.getBall5() == 29 || draw.getBall5() == 39 || draw.getBall5() == 49){
            separated = separated + " " + draw.getBall5();
        }
        if(draw.getBall6() == 9 || draw.getBall6() == 19 || draw.getBall6() == 29 || draw.getBall6() == 39 || draw.getBall6() == 49){
            separated = separated + " " + draw.getBall6();
        }
        if(draw.getBall7() == 9 || draw.getBall7() == 19 || draw.getBall7() == 29 || draw.getBall7() == 39 || draw.getBall7() == 49){
            separated = separated + " " + draw.getBall7();
        }
        return separated;
    }

    /**
     * Builds the placeholder reload stores when a draw has no number in a family. It keeps the
     * row's date so the entry still lines up with its draw, and sets ball1 to 0, a value no family
     * method ever matches. Balls 2 to 7 keep whatever the no-argument DrawResult constructor gives
     * them.
     */
    private DrawResult emptyEntry(String date){
        DrawResult draw = new DrawResult();
        draw.setDate(date);
        draw.setBall1(0);
        return draw;
    }

    /**
     * Turns a family string from the formatFamily methods back into a DrawResult, putting the
     * first token in ball1, the second in ball2 and so on, so matches are packed into the leading
     * slots whatever ball they came from. Example: " 12 42 2" trims to "12 42 2" and splits into
     * three tokens, setting ball1=12, ball2=42 and ball3=2, while balls 4 to 7 keep their
     * constructor values. The caller must pass a non-blank string: a blank one trims to "", splits
     * into one empty token and makes the number parse throw NumberFormatException.
     */
    private DrawResult parseEntry(String numbers, String date){
        DrawResult draw = new DrawResult();
        draw.setDate(date);
        // Splitting on one space works because the formatFamily methods join with exactly one
        // space; trim removes the leading space they always add, which would otherwise produce an
        // empty first token and a parse failure.
        String[] splitted = numbers.trim().split(" ");
        // Only token counts 1 to 7 set any ball; a string with more tokens falls through every
        // branch and returns a draw carrying only the date. Seven is the most a formatFamily
        // method can produce, one per ball.
        if(splitted.length == 1){
            // Integer.valueOf returns a boxed Integer here, unlike parseInt in the other branches;
            // both throw NumberFormatException on a non-numeric token.
            draw.setBall1(Integer.valueOf(splitted[0]));
        } else if(splitted.length == 2) {
            draw.setBall1(Integer.parseInt(splitted[0]));
            draw.setBall2(Integer.parseInt(splitted[1]));
        } else if(splitted.length == 3) {
            draw.setBall1(Integer.parseInt(splitted[0]));
            draw.setBall2(Integer.parseInt(splitted[1]));
            draw.setBall3(Integer.parseInt(splitted[2]));
        } else if(splitted.length == 4) {
            draw.setBall1(Integer.parseInt(splitted[0]));
            draw.setBall2(Integer.parseInt(splitted[1]));
            draw.setBall3(Integer.parseInt(splitted[2]));
            draw.setBall4(Integer.parseInt(splitted[3]));
        } else if(splitted.length == 5) {
            draw.setBall1(Integer.parseInt(splitted[0]));
            draw.setBall2(Integer.parseInt(splitted[1]));
            draw.setBall3(Integer.parseInt(splitted[2]));
            draw.setBall4(Integer.parseInt(splitted[3]));
            draw.setBall5(Integer.parseInt(splitted[4]));
        } else if(splitted.length == 6) {
            draw.setBall1(Integer.parseInt(splitted[0]));
            draw.setBall2(Integer.parseInt(splitted[1]));
            draw.setBall3(Integer.parseInt(splitted[2]));
            draw.setBall4(Integer.parseInt(splitted[3]));
            draw.setBall5(Integer.parseInt(splitted[4]));
            draw.setBall6(Integer.parseInt(splitted[5]));
        } else if(splitted.length == 7) {
            draw.setBall1(Integer.parseInt(splitted[0]));
            draw.setBall2(Integer.parseInt(splitted[1]));
            draw.setBall3(Integer.parseInt(splitted[2]));
            draw.setBall4(Integer.parseInt(splitted[3]));
            draw.setBall5(Integer.parseInt(splitted[4]));
            draw.setBall6(Integer.parseInt(splitted[5]));
            draw.setBall7(Integer.parseInt(splitted[6]));
        }
        return draw;
    }

    /**
     * Returns the shared repository, creating it on the first call with double-checked locking.
     * The unlocked test skips the lock once the instance exists, and the second test inside the
     * lock stops two threads that both saw null from each creating one.
     */
    public static FamilyResultsRepository getInstance() {

        if (instance == null) {
            synchronized (FamilyResultsRepository.class) {
                if (instance == null) {
                    instance = new FamilyResultsRepository();
                }
            }
        }

        return instance;
    }

    /**
     * Rebuilds FamilyStore.families from both result tables and posts it, running both queries on
     * the calling thread; postValue is the LiveData call meant for use off the main thread.
     * synchronized on this repository keeps two reloads through the same object from clearing and
     * filling the shared list at once.
     */
    public synchronized void reload(){

        // Clearing first drops the previous reload's categories, so each call starts from an empty
        // list rather than appending a second set of ten.
        FamilyStore.families.clear();

        // Categories must be added in digit order, because the loops below address them by index:
        // get(0) for numbers ending in 0 through get(9) for those ending in 9.
        FamilyStore.families.add(new Category("Family 0 - swipe left ", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 1 - swipe left or right", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 2 - swipe left or right", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 3 - swipe left or right", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 4 - swipe left or right", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 5 - swipe left or right", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 6 - swipe left or right", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 7 - swipe left or right", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 8 - swipe left or right", new ArrayList<>(), new ArrayList<>()));
        FamilyStore.families.add(new Category("Family 9 - swipe right", new ArrayList<>(), new ArrayList<>()));

        // This column order fixes the cursor indices used below: indices 0 to 6 are ball1 to ball7
        // and index 7 is the date.
        String[] projection = {"ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "date"};
        final String sortOrder;
        final String sortOrder2;

        // Both sort preferences default to true, which gives descending _id order when the user
        // has never set them; false gives ascending _id order.
        if (PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_lunch_asc_desc_boolean", true)) {
            sortOrder = "_id DESC";
        } else {
            sortOrder = "_id ASC";
        }

        // Tea order comes from its own preference key, so the lunch and tea lists can be sorted in
        // opposite directions.
        if (PreferenceManager.getDefaultSharedPreferences(HSApplication.getAppContext()).getBoolean("sort_tea_asc_desc_boolean", true)) {
            sortOrder2 = "_id DESC";
        } else {
            sortOrder2 = "_id ASC";
        }

        // Selection and selection arguments are null, so every lunch row is read.
        Cursor mCursor = (HSApplication.getAppContext()).getContentResolver().query(
                lunchUri,   // The content URI of the lunch results table
                projection,                         // The columns to return for each row
                null,             // Selection criteria
                null,                          // Selection arguments
                sortOrder);                         // The sort order for the returned rows

        // A null cursor, or one with no rows so that moveToFirst returns false, leaves every
        // family's lunch list empty and moves straight on to the tea table.
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                do {

                    // The date column is read as text and passed first; the seven ball columns are
                    // read as ints in the projection's order.
                    DrawResult draw = new DrawResult(mCursor.getString(7), mCursor.getInt(0),mCursor.getInt(1),mCursor.getInt(2),mCursor.getInt(3),mCursor.getInt(4),mCursor.getInt(5),mCursor.getInt(6));
                    // All ten family strings come from the same draw, so each ball with a value
                    // from 1 to 49 lands in exactly one family, and any other value lands in none.
                    String famZero = formatFamilyZero(draw);
                    String famOne = formatFamilyOne(draw);
                    String famTwo = formatFamilyTwo(draw);
                    String famThree = formatFamilyThree(draw);
                    String famFour = formatFamilyFour(draw);
                    String famFive = formatFamilyFive(draw);
                    String famSix = formatFamilySix(draw);
                    String famSeven = formatFamilySeven(draw);
                    String famEight = formatFamilyEight(draw);
                    String famNine = formatFamilyNine(draw);

                    // Each family gets exactly one entry per lunch row, either the placeholder or
                    // the parsed matches, so position i in one family's lunch list refers to the
                    // same draw as position i in any other family's. The trim test keeps blank
                    // strings away from parseEntry.
                    if(famZero.trim().isEmpty()){
                        FamilyStore.families.get(0).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        // Example: a row with balls 10, 3, 30, 22, 40, 5, 17 adds an entry with
                        // ball1=10, ball2=30 and ball3=40 to family 0.
                        FamilyStore.families.get(0).addLunchResult(parseEntry(famZero, mCursor.getString(7)));
                    }

                    if(famOne.trim().isEmpty()){
                        FamilyStore.families.get(1).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(1).addLunchResult(parseEntry(famOne, mCursor.getString(7)));
                    }

                    if(famTwo.trim().isEmpty()){
                        FamilyStore.families.get(2).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(2).addLunchResult(parseEntry(famTwo, mCursor.getString(7)));
                    }

                    if(famThree.trim().isEmpty()){
                        FamilyStore.families.get(3).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(3).addLunchResult(parseEntry(famThree, mCursor.getString(7)));
                    }

                    // Example: balls 1, 2, 5, 6, 7, 8, 9 contain no number ending in 4, so family
                    // 4 receives an emptyEntry with ball1=0 and that row's date.
                    if(famFour.trim().isEmpty()){
                        FamilyStore.families.get(4).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(4).addLunchResult(parseEntry(famFour, mCursor.getString(7)));
                    }

                    if(famFive.trim().isEmpty()){
                        FamilyStore.families.get(5).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(5).addLunchResult(parseEntry(famFive, mCursor.getString(7)));
                    }

                    if(famSix.trim().isEmpty()){
                        FamilyStore.families.get(6).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(6).addLunchResult(parseEntry(famSix, mCursor.getString(7)));
                    }

                    if(famSeven.trim().isEmpty()){
                        FamilyStore.families.get(7).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(7).addLunchResult(parseEntry(famSeven, mCursor.getString(7)));
                    }

                    if(famEight.trim().isEmpty()){
                        FamilyStore.families.get(8).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(8).addLunchResult(parseEntry(famEight, mCursor.getString(7)));
                    }

                    if(famNine.trim().isEmpty()){
                        FamilyStore.families.get(9).addLunchResult(emptyEntry(mCursor.getString(7)));
                    } else {
                        FamilyStore.families.get(9).addLunchResult(parseEntry(famNine, mCursor.getString(7)));
                    }

                } while (mCursor.moveToNext());
            }
        }

        // Closed once the row loop is finished; the tea query below opens a separate cursor.
        if (mCursor != null) mCursor.close();

        // Same walk as the lunch loop, but over tea rows and with addTeaResult; the shared
        // projection keeps index 7 as the date and indices 0 to 6 as the balls.
        Cursor mCursor2 = (HSApplication.getAppContext()).getContentResolver().query(
                teaUri,   // The content URI of the tea results table
                projection,                         // The columns to return for each row
                null,             // Selection criteria
                null,                          // Selection arguments
                sortOrder2);                         // The sort order for the returned rows

        // A null or empty tea cursor leaves every tea list empty, while the lunch lists filled
        // above stay as they are and are still posted.
        if (mCursor2 != null) {
            if (mCursor2.moveToFirst()) {
                do {

                    // This DrawResult is only read by the formatFamily methods; the stored entries
                    // are new objects from emptyEntry or parseEntry.
                    DrawResult draw = new DrawResult(mCursor2.getString(7), mCursor2.getInt(0),mCursor2.getInt(1),mCursor2.getInt(2),mCursor2.getInt(3),mCursor2.getInt(4),mCursor2.getInt(5),mCursor2.getInt(6));
                    String famZero = formatFamilyZero(draw);
                    String famOne = formatFamilyOne(draw);
                    String famTwo = formatFamilyTwo(draw);
                    String famThree = formatFamilyThree(draw);
                    String famFour = formatFamilyFour(draw);
                    String famFive = formatFamilyFive(draw);
                    String famSix = formatFamilySix(draw);
                    String famSeven = formatFamilySeven(draw);
                    String famEight = formatFamilyEight(draw);
                    String famNine = formatFamilyNine(draw);

                    // As with lunch, every family gets one tea entry per row, so every tea list
                    // ends up as long as the tea cursor's row count.
                    if(famZero.trim().isEmpty()){
                        FamilyStore.families.get(0).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(0).addTeaResult(parseEntry(famZero, mCursor2.getString(7)));
                    }

                    if(famOne.trim().isEmpty()){
                        FamilyStore.families.get(1).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(1).addTeaResult(parseEntry(famOne, mCursor2.getString(7)));
                    }

                    if(famTwo.trim().isEmpty()){
                        FamilyStore.families.get(2).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(2).addTeaResult(parseEntry(famTwo, mCursor2.getString(7)));
                    }

                    if(famThree.trim().isEmpty()){
                        FamilyStore.families.get(3).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(3).addTeaResult(parseEntry(famThree, mCursor2.getString(7)));
                    }

                    if(famFour.trim().isEmpty()){
                        FamilyStore.families.get(4).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(4).addTeaResult(parseEntry(famFour, mCursor2.getString(7)));
                    }

                    if(famFive.trim().isEmpty()){
                        FamilyStore.families.get(5).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(5).addTeaResult(parseEntry(famFive, mCursor2.getString(7)));
                    }

                    if(famSix.trim().isEmpty()){
                        FamilyStore.families.get(6).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(6).addTeaResult(parseEntry(famSix, mCursor2.getString(7)));
                    }

                    if(famSeven.trim().isEmpty()){
                        FamilyStore.families.get(7).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(7).addTeaResult(parseEntry(famSeven, mCursor2.getString(7)));
                    }

                    if(famEight.trim().isEmpty()){
                        FamilyStore.families.get(8).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(8).addTeaResult(parseEntry(famEight, mCursor2.getString(7)));
                    }

                    // Family 9 is the last index, matching the last category added at the top of
                    // reload.
                    if(famNine.trim().isEmpty()){
                        FamilyStore.families.get(9).addTeaResult(emptyEntry(mCursor2.getString(7)));
                    } else {
                        FamilyStore.families.get(9).addTeaResult(parseEntry(famNine, mCursor2.getString(7)));
                    }

                } while (mCursor2.moveToNext());
            }
        }

        // Closed before posting, so nothing after this point reads from the tea cursor.
        if (mCursor2 != null) mCursor2.close();

        // postValue hands the value to the main thread, so observers see it after this call
        // returns, and if two posts happen before the main thread runs, only the later one is
        // delivered. The object posted is FamilyStore.families itself, the same list the next
        // reload clears and refills.
        results.postValue(FamilyStore.families);

    }

    /**
     * getter to get live data object
     * @return live data
     */
    public LiveData getResults() {
        // Returns the live data created in the constructor; its value stays null until the first
        // reload posts the family list.
        return this.results;
    }
}
