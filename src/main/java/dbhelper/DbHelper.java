package dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local results database that UK49DbProvider serves: one table per provider path, and
 * the lunchteaview view that lists lunchtime and teatime draws together. Numeric columns are
 * INTEGER so that the String values the app stores and compares with sort and match as numbers.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "uk49results.db";
    private static final int DATABASE_VERSION = 1;
    private static final String BALLS = "ball1 INTEGER, ball2 INTEGER, ball3 INTEGER, ball4 INTEGER, ball5 INTEGER, ball6 INTEGER";
    private static final String DRAW = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, datesort TEXT, " + BALLS + ", ball7 INTEGER, serverid INTEGER)";
    private static final String PAIRS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, num1 INTEGER, num2 INTEGER, hits INTEGER)";
    private static final String TRIPLES = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, num1 INTEGER, num2 INTEGER, num3 INTEGER, hits INTEGER)";
    private static final String SKIPS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, ballnumber INTEGER, currentskip INTEGER)";
    private static final String MULTI_SKIPS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, ballnumber INTEGER, currentskip INTEGER, skip1 INTEGER, skip2 INTEGER, skip3 INTEGER, skip4 INTEGER)";
    private static final String[][] TABLES = {
            {"lunchresults", DRAW}, {"tearesults", DRAW}, {"lunchwinskips", DRAW}, {"teawinskips", DRAW},
            {"lunchpairhits", PAIRS}, {"teapairhits", PAIRS}, {"lunchpairhitsexcludebonus", PAIRS}, {"teapairhitsexcludebonus", PAIRS},
            {"lunchtriplehits", TRIPLES}, {"teatriplehits", TRIPLES},
            {"lunchgamesskipped", SKIPS}, {"tesgamesskipped", SKIPS}, {"lunchgamesskippedexcludebonus", SKIPS}, {"tesgamesskippedexcludebonus", SKIPS},
            {"lunchmultigamesskipped", MULTI_SKIPS}, {"teamultigamesskipped", MULTI_SKIPS},
            {"lunchmultigamesskippedexcludebonus", MULTI_SKIPS}, {"teamultigamesskippedexcludebonus", MULTI_SKIPS},
            {"savedtickets", "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + BALLS + ", ticketset TEXT)"},
            {"interstitialconfig", "(_id INTEGER PRIMARY KEY AUTOINCREMENT, adoriginname TEXT, adfrequency INTEGER, showad INTEGER, globalswitch INTEGER)"},
            {"pleasehelpme", "(_id INTEGER PRIMARY KEY AUTOINCREMENT, helpid INTEGER, helptopic TEXT, helpanswer TEXT)"},
    };
    private static final String VIEW_COLUMNS = "ball1, ball2, ball3, ball4, ball5, ball6, ball7, date, datesort";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("CREATE TABLE " + table[0] + " " + table[1]);
        }
        // Teatime sorts after Lunchtime, so a newest-first order puts the later draw of a day first.
        db.execSQL("CREATE VIEW lunchteaview AS SELECT " + VIEW_COLUMNS + ", 'Lunchtime' AS GameName FROM lunchresults"
                + " UNION ALL SELECT " + VIEW_COLUMNS + ", 'Teatime' AS GameName FROM tearesults");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
