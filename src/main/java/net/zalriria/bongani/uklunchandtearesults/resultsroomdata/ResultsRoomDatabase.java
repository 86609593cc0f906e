/*
 * Room database for lottery results, reached through getResultsDao, with one shared instance
 * created on first use by Companion.getDatabase and kept in a volatile static field.
 */
package net.zalriria.bongani.uklunchandtearesults.resultsroomdata;

import android.content.Context;

import app.lottery.dao.LotteryDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ResultsRoomDatabase extends RoomDatabase {
    public abstract LotteryDao    getResultsDao();

        /**
         * Volatile so a thread reading it outside the lock sees a fully published instance once
         * another thread has set it.
         */
        private static volatile ResultsRoomDatabase instance = null;

        public static ResultsRoomDatabase getInstance() {
            return instance;
        }

        public static void setInstance(ResultsRoomDatabase instance) {
            ResultsRoomDatabase.instance = instance;
        }

    public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {}

            public final ResultsRoomDatabase getDatabase(Context context) {
                if (ResultsRoomDatabase.getInstance() == null) {
                    // Double-checked: the second null test inside the lock stops two threads that
                    // both saw null from each building a database.
                    synchronized (ResultsRoomDatabase.class) {
                        // The application context is used so the database does not keep an
                        // activity or other short-lived context alive.
                        Context applicationContext = context.getApplicationContext();
                        // fallbackToDestructiveMigration makes Room drop and recreate the tables
                        // when the schema version changes without a migration, so stored rows are
                        // lost then.
                        if (ResultsRoomDatabase.getInstance() == null)
                            ResultsRoomDatabase.setInstance(Room.databaseBuilder(applicationContext, ResultsRoomDatabase.class, "resultslottoroom").fallbackToDestructiveMigration().build());
                    }
                }
                return ResultsRoomDatabase.getInstance();
            }
        }

}
