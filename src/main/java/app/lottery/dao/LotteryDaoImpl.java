/*
 * Implements the lottery DAO on top of a Room RoomDatabase, turning each interface method into SQL
 * on the wheel combination tables and the france_result table. The constructor builds an insertion
 * adapter and a shared delete statement for each table, once per instance. The write methods
 * borrow these and run them inside a database transaction that commits only when the SQL returns
 * normally. Reads take two forms. Observe methods hand a query Callable to the invalidation
 * tracker, which reruns it into LiveData whenever the named table changes. Get methods return a
 * LimitOffsetPagingSource that loads a table page by page and maps each page's cursor into row
 * objects.
 */
package app.lottery.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.PagingSource;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.FranceResult;
import entity.FranceResultPlus;
import entity.GreeceResult;
import entity.PairRow;
import entity.QuadRow;
import entity.QuintRow;
import entity.TripleRow;

/**
 * All statement objects are final and built in the constructor, so one instance serves repeated
 * calls, and every method goes through the same RoomDatabase held in __db.
 */
public final class LotteryDaoImpl implements LotteryDao {
    /**
     * Every query, transaction and invalidation observer in this class runs against this database,
     * and the adapters and statements below are bound to it at construction.
     */
    private final RoomDatabase __db;

    /**
     * Writes PairRow entities into wheelcombinations and is used only by insertWheelCombinations.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPairRow;

    /**
     * Writes TripleRow entities into wheelcombinations3 and is used only by
     * insertWheelCombinations3.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTripleRow;

    /**
     * Writes QuadRow entities into wheelcombinations4 and is used only by
     * insertWheelCombinations4.
     */
    private final EntityInsertionAdapter __insertionAdapterOfQuadRow;

    /**
     * Writes QuintRow entities into wheelcombinations5 and is used only by
     * insertWheelCombinations5.
     */
    private final EntityInsertionAdapter __insertionAdapterOfQuintRow;

    private final EntityInsertionAdapter __insertionAdapterOfFranceResult;

    private final EntityInsertionAdapter __insertionAdapterOfFranceResultPlus;

    private final EntityInsertionAdapter __insertionAdapterOfGreeceResult;

    /**
     * Clears wheelcombinations. deleteWheelCombinations acquires it and must release it afterwards
     * so the compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWheelCombinations;

    /**
     * Passed to the delete() helper by deleteWheelCombinations3.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWheelCombinations3;

    /**
     * Passed to the delete() helper by deleteWheelCombinations4.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWheelCombinations4;

    /**
     * Passed to the delete() helper by deleteWheelCombinations5.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWheelCombinations5;

    private final SharedSQLiteStatement __preparedStmtOfDeleteFranceResult;

    private final SharedSQLiteStatement __preparedStmtOfDeleteFranceResultPlus;

    private final SharedSQLiteStatement __preparedStmtOfDeleteGreeceResult;

    /**
     * The constructor runs no SQL itself. It only creates anonymous subclasses whose createQuery()
     * and bind() methods Room calls when a statement is needed.
     */
    public LotteryDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // insert(list) on this adapter binds and executes the INSERT once per PairRow, reusing one
        // compiled statement for the whole list, so the three slots are refilled for each element.
        this.__insertionAdapterOfPairRow = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint of the table replace
                // the stored row instead of failing the insert. nullif turns an id of 0 into NULL,
                // so the id stored for such a row follows the table's own rules rather than being
                // 0.
                return "INSERT OR REPLACE INTO `wheelcombinations` (`id`,`ball1`,`ball2`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls this Object overload. The cast routes to the typed overload below and
                // would throw ClassCastException if the list passed to insert held any other type.
                bind(statement, (PairRow) entity);
            }

            public void bind(SupportSQLiteStatement statement, PairRow entity) {
                // Slot 1 is the id and comes from getId(); getBall1() and getBall2() fill ball1 and
                // ball2. For example, an entity whose id is 0 and whose balls are 7 and 12 inserts
                // (NULL, 7, 12).
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBall1());
                statement.bindLong(3, entity.getBall2());
            }
        };
        // Same scheme as the pair adapter, for wheelcombinations3 with one more ball column.
        this.__insertionAdapterOfTripleRow = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Four columns take four placeholders, and the id placeholder again goes through
                // nullif, so 0 means no explicit id.
                return "INSERT OR REPLACE INTO `wheelcombinations3` (`id`,`ball1`,`ball2`,`ball3`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (TripleRow) entity);
            }

            public void bind(SupportSQLiteStatement statement, TripleRow entity) {
                // The id comes from getId() here; getBall1() to getBall3() fill the balls. The slot
                // numbers must match the order of the column list above.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBall1());
                statement.bindLong(3, entity.getBall2());
                statement.bindLong(4, entity.getBall3());
            }
        };
        // Adapter for wheelcombinations4: five columns, five placeholders, id first.
        this.__insertionAdapterOfQuadRow = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `wheelcombinations4` (`id`,`ball1`,`ball2`,`ball3`,`ball4`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (QuadRow) entity);
            }

            public void bind(SupportSQLiteStatement statement, QuadRow entity) {
                // The id comes from getId(); getBall1() to getBall4() fill ball1 to ball4.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBall1());
                statement.bindLong(3, entity.getBall2());
                statement.bindLong(4, entity.getBall3());
                statement.bindLong(5, entity.getBall4());
            }
        };
        // Adapter for wheelcombinations5: six columns, six placeholders, id first.
        this.__insertionAdapterOfQuintRow = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `wheelcombinations5` (`id`,`ball1`,`ball2`,`ball3`,`ball4`,`ball5`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (QuintRow) entity);
            }

            public void bind(SupportSQLiteStatement statement, QuintRow entity) {
                // The id comes from getId(); getBall1() to getBall5() fill the balls. That makes six
                // slots, matching the six placeholders.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBall1());
                statement.bindLong(3, entity.getBall2());
                statement.bindLong(4, entity.getBall3());
                statement.bindLong(5, entity.getBall4());
                statement.bindLong(6, entity.getBall5());
            }
        };
        this.__insertionAdapterOfFranceResult = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `france_result` (`id`,`gameDate`,`ball1`,`ball2`,`ball3`,`ball4`,`ball5`,`powerBall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (FranceResult) entity);
            }

            public void bind(SupportSQLiteStatement statement, FranceResult entity) {
                statement.bindLong(1, entity.getId());
                // gameDate is the only String column, and getGameDate() can return null, so it takes its own
                // call on the null path. The read side turns a NULL gameDate back into null.
                if (entity.getGameDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGameDate());
                }
                statement.bindLong(3, entity.getBall1());
                statement.bindLong(4, entity.getBall2());
                statement.bindLong(5, entity.getBall3());
                statement.bindLong(6, entity.getBall4());
                statement.bindLong(7, entity.getBall5());
                // Slot 8 is powerBall and comes from getPowerBall(). getId() supplies the id in slot 1.
                statement.bindLong(8, entity.getPowerBall());
            }
        };
        this.__insertionAdapterOfFranceResultPlus = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `france_result_plus` (`id`,`gameDate`,`ball1`,`ball2`,`ball3`,`ball4`,`ball5`,`powerBall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (FranceResultPlus) entity);
            }

            public void bind(SupportSQLiteStatement statement, FranceResultPlus entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getGameDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGameDate());
                }
                statement.bindLong(3, entity.getBall1());
                statement.bindLong(4, entity.getBall2());
                statement.bindLong(5, entity.getBall3());
                statement.bindLong(6, entity.getBall4());
                statement.bindLong(7, entity.getBall5());
                statement.bindLong(8, entity.getPowerBall());
            }
        };
        this.__insertionAdapterOfGreeceResult = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `greece_result` (`id`,`gameDate`,`ball1`,`ball2`,`ball3`,`ball4`,`ball5`,`powerBall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (GreeceResult) entity);
            }

            public void bind(SupportSQLiteStatement statement, GreeceResult entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getGameDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGameDate());
                }
                statement.bindLong(3, entity.getBall1());
                statement.bindLong(4, entity.getBall2());
                statement.bindLong(5, entity.getBall3());
                statement.bindLong(6, entity.getBall4());
                statement.bindLong(7, entity.getBall5());
                statement.bindLong(8, entity.getPowerBall());
            }
        };
        // There is no WHERE clause, so executing it removes every row of wheelcombinations. Run on
        // an empty table, it changes nothing.
        this.__preparedStmtOfDeleteWheelCombinations = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                final String _query = "delete from wheelcombinations ";
                return _query;
            }
        };
        // Empties wheelcombinations3 when run through delete().
        this.__preparedStmtOfDeleteWheelCombinations3 = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                final String _query = "delete from wheelcombinations3";
                return _query;
            }
        };
        // Empties wheelcombinations4 when run through delete().
        this.__preparedStmtOfDeleteWheelCombinations4 = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                final String _query = "delete from wheelcombinations4";
                return _query;
            }
        };
        // Empties wheelcombinations5 when run through delete().
        this.__preparedStmtOfDeleteWheelCombinations5 = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                final String _query = "delete from wheelcombinations5";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFranceResult = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                final String _query = "delete from france_result ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFranceResultPlus = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                final String _query = "delete from france_result_plus ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteGreeceResult = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                final String _query = "delete from greece_result ";
                return _query;
            }
        };
    }

    /**
     * Every column in this class is bound and read as an integer or a String, which SQLite stores
     * directly, so no type converter classes are required and the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * A row with id 0 gets its id through nullif and the table's rules, while a row repeating an
     * existing unique key overwrites the stored one. An empty list runs no inserts and commits an
     * empty transaction.
     */
    @Override
    public void insertWheelCombinations(List<PairRow> combinations) {
        // All insert methods follow the same sequence. setTransactionSuccessful() sits after insert()
        // inside the try, so it runs only when insert() returns normally, while endTransaction() in
        // finally runs on every path.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes through a single insert() call inside the transaction, which is
            // therefore committed after every row has been handled or not at all.
            this.__insertionAdapterOfPairRow.insert(combinations);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Does the same steps as the private delete() helper, written out for the pair table. A change
     * to one should be mirrored in the other so that all four tables are cleared the same way.
     */
    @Override
    public void deleteWheelCombinations() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction(). The finally block hands it back through
        // release() on every path, including when executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteWheelCombinations.acquire();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but the count is not used
            // and the caller learns nothing about it.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // release() runs after endTransaction(), so the statement is returned only once the
            // sequence around it has finished.
            this.__preparedStmtOfDeleteWheelCombinations.release(_stmt);
        }
    }

    /**
     * Clears wheelcombinations3 through the shared helper, with the same transaction and release
     * order as deleteWheelCombinations.
     */
    @Override
    public void deleteWheelCombinations3() {
        delete(this.__preparedStmtOfDeleteWheelCombinations3);
    }

    /**
     * Clears wheelcombinations4 through the shared helper.
     */
    @Override
    public void deleteWheelCombinations4() {
        delete(this.__preparedStmtOfDeleteWheelCombinations4);
    }

    /**
     * Clears wheelcombinations5 through the shared helper.
     */
    @Override
    public void deleteWheelCombinations5() {
        delete(this.__preparedStmtOfDeleteWheelCombinations5);
    }

    /**
     * Runs one of this instance's delete statements in its own transaction. The argument must be a
     * SharedSQLiteStatement built on __db, because acquire() and release() are paired on that same
     * object. If executeUpdateDelete() throws, the transaction ends without being marked
     * successful, so nothing is deleted, and the statement is still released.
     */
    private void delete(SharedSQLiteStatement statement) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            statement.release(_stmt);
        }
    }

    /**
     * Same transaction pattern as insertWheelCombinations, through the TripleRow adapter, so a
     * failure on any row rolls back the whole list.
     */
    @Override
    public void insertWheelCombinations3(List<TripleRow> combination) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTripleRow.insert(combination);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same pattern through the QuadRow adapter for wheelcombinations4.
     */
    @Override
    public void insertWheelCombinations4(List<QuadRow> combination) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfQuadRow.insert(combination);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same pattern through the QuintRow adapter for wheelcombinations5.
     */
    @Override
    public void insertWheelCombinations5(List<QuintRow> combination) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfQuintRow.insert(combination);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns LiveData that queries wheelcombinations when observed, and again whenever the
     * invalidation tracker reports a change to that table. Inserts and deletes made through this
     * DAO therefore reach observers without extra calls.
     */
    @Override
    public LiveData<List<PairRow>> observeWheelCombinations() {
        final String _sql = "Select * from wheelcombinations";
        // The query has no placeholders, so it is acquired with zero bind arguments. The same
        // RoomSQLiteQuery is reused by every run of the Callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names what triggers a rerun. If the SQL were changed to read another
        // table, that name would have to be added here, or changes to it would not refresh
        // observers. The false argument means the Callable is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"wheelcombinations"}, false, new Callable<List<PairRow>>() {
            @Override
            public List<PairRow> call() throws Exception {
                // The false argument asks DBUtil not to copy the cursor, and null passes no
                // cancellation signal. The cursor is closed in the finally block even if mapping a
                // row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the table's
                    // column order does not matter. A missing column makes getColumnIndexOrThrow
                    // throw instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBall1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ball1");
                    final int _cursorIndexOfBall2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ball2");
                    // The list is presized to the row count. An empty table yields an empty list
                    // rather than null, so observers always receive a list.
                    final List<PairRow> _result = new ArrayList<PairRow>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBall1;
                        _tmpBall1 = _cursor.getInt(_cursorIndexOfBall1);
                        final int _tmpBall2;
                        _tmpBall2 = _cursor.getInt(_cursorIndexOfBall2);
                        // The arguments follow id, ball1, ball2, the same order in which the
                        // insert adapter binds them.
                        final PairRow _item = new PairRow(_tmpId,_tmpBall1,_tmpBall2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is handed back only when this Callable is garbage-collected, since
            // it has to stay usable for every rerun while the LiveData lives.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a paging source over wheelcombinations. LimitOffsetPagingSource loads one page at a
     * time with a limit and offset around this SQL, and it invalidates itself when the named table
     * changes, so a delete followed by an insert makes the pager reload.
     */
    @Override
    public PagingSource getWheelCombinations() {
        final String _sql = "SELECT * FROM wheelcombinations";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name passed here matches the one in the SQL. The rows are turned into objects
        // in convertRows().
        return new LimitOffsetPagingSource<PairRow>(_statement, this.__db, "wheelcombinations") {
            // Receives a cursor holding only the rows of the page being loaded, so the list built
            // here has at most that page's size.
            @Override
            protected List<PairRow> convertRows(final Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfBall1 = CursorUtil.getColumnIndexOrThrow(cursor, "ball1");
                final int _cursorIndexOfBall2 = CursorUtil.getColumnIndexOrThrow(cursor, "ball2");
                final List<PairRow> _result = new ArrayList<PairRow>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    final int _tmpBall1;
                    _tmpBall1 = cursor.getInt(_cursorIndexOfBall1);
                    final int _tmpBall2;
                    _tmpBall2 = cursor.getInt(_cursorIndexOfBall2);
                    final PairRow _item = new PairRow(_tmpId,_tmpBall1,_tmpBall2);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Pages wheelcombinations3 the same way, mapping four columns into TripleRow objects.
     */
    @Override
    public PagingSource getWheelCombinations3() {
        final String _sql = "SELECT * FROM wheelcombinations3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new LimitOffsetPagingSource<TripleRow>(_statement, this.__db, "wheelcombinations3") {
            @Override
            protected List<TripleRow> convertRows(final Cursor cursor) {
                // The indexes are fetched again on every call because each page load supplies a
                // new cursor.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfBall1 = CursorUtil.getColumnIndexOrThrow(cursor, "ball1");
                final int _cursorIndexOfBall2 = CursorUtil.getColumnIndexOrThrow(cursor, "ball2");
                final int _cursorIndexOfBall3 = CursorUtil.getColumnIndexOrThrow(cursor, "ball3");
                final List<TripleRow> _result = new ArrayList<TripleRow>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    final int _tmpBall1;
                    _tmpBall1 = cursor.getInt(_cursorIndexOfBall1);
                    final int _tmpBall2;
                    _tmpBall2 = cursor.getInt(_cursorIndexOfBall2);
                    final int _tmpBall3;
                    _tmpBall3 = cursor.getInt(_cursorIndexOfBall3);
                    // The argument order id, ball1, ball2, ball3 mirrors the TripleRow insert
                    // binding.
                    final TripleRow _item = new TripleRow(_tmpId,_tmpBall1,_tmpBall2,_tmpBall3);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Pages wheelcombinations4, mapping five columns into QuadRow objects.
     */
    @Override
    public PagingSource getWheelCombinations4() {
        final String _sql = "SELECT * FROM wheelcombinations4";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new LimitOffsetPagingSource<QuadRow>(_statement, this.__db, "wheelcombinations4") {
            @Override
            protected List<QuadRow> convertRows(final Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfBall1 = CursorUtil.getColumnIndexOrThrow(cursor, "ball1");
                final int _cursorIndexOfBall2 = CursorUtil.getColumnIndexOrThrow(cursor, "ball2");
                final int _cursorIndexOfBall3 = CursorUtil.getColumnIndexOrThrow(cursor, "ball3");
                final int _cursorIndexOfBall4 = CursorUtil.getColumnIndexOrThrow(cursor, "ball4");
                final List<QuadRow> _result = new ArrayList<QuadRow>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    final int _tmpBall1;
                    _tmpBall1 = cursor.getInt(_cursorIndexOfBall1);
                    final int _tmpBall2;
                    _tmpBall2 = cursor.getInt(_cursorIndexOfBall2);
                    final int _tmpBall3;
                    _tmpBall3 = cursor.getInt(_cursorIndexOfBall3);
                    final int _tmpBall4;
                    _tmpBall4 = cursor.getInt(_cursorIndexOfBall4);
                    // The argument order id, then ball1 to ball4, mirrors the QuadRow insert
                    // binding.
                    final QuadRow _item = new QuadRow(_tmpId,_tmpBall1,_tmpBall2,_tmpBall3,_tmpBall4);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Pages wheelcombinations5, mapping six columns into QuintRow objects.
     */
    @Override
    public PagingSource getWheelCombinations5() {
        final String _sql = "SELECT * FROM wheelcombinations5";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new LimitOffsetPagingSource<QuintRow>(_statement, this.__db, "wheelcombinations5") {
            @Override
            protected List<QuintRow> convertRows(final Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfBall1 = CursorUtil.getColumnIndexOrThrow(cursor, "ball1");
                final int _cursorIndexOfBall2 = CursorUtil.getColumnIndexOrThrow(cursor, "ball2");
                final int _cursorIndexOfBall3 = CursorUtil.getColumnIndexOrThrow(cursor, "ball3");
                final int _cursorIndexOfBall4 = CursorUtil.getColumnIndexOrThrow(cursor, "ball4");
                final int _cursorIndexOfBall5 = CursorUtil.getColumnIndexOrThrow(cursor, "ball5");
                final List<QuintRow> _result = new ArrayList<QuintRow>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    final int _tmpBall1;
                    _tmpBall1 = cursor.getInt(_cursorIndexOfBall1);
                    final int _tmpBall2;
                    _tmpBall2 = cursor.getInt(_cursorIndexOfBall2);
                    final int _tmpBall3;
                    _tmpBall3 = cursor.getInt(_cursorIndexOfBall3);
                    final int _tmpBall4;
                    _tmpBall4 = cursor.getInt(_cursorIndexOfBall4);
                    final int _tmpBall5;
                    _tmpBall5 = cursor.getInt(_cursorIndexOfBall5);
                    // The constructor takes id first, then the balls, as the insert binds them.
                    final QuintRow _item = new QuintRow(_tmpId,_tmpBall1,_tmpBall2,_tmpBall3,_tmpBall4,_tmpBall5);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * LiveData over france_result, rerun whenever the invalidation tracker sees that table change.
     * The SQL sets no order, so rows come in whatever order SQLite returns them.
     */
    @Override
    public LiveData<List<FranceResult>> observeFranceResults() {
        final String _sql = "Select * from france_result";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only france_result is observed, matching the single table the query reads.
        return __db.getInvalidationTracker().createLiveData(new String[] {"france_result"}, false, new Callable<List<FranceResult>>() {
            @Override
            public List<FranceResult> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Eight column indexes are resolved once per run, one for each constructor
                    // argument of FranceResult.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGameDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDate");
                    final int _cursorIndexOfBall1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ball1");
                    final int _cursorIndexOfBall2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ball2");
                    final int _cursorIndexOfBall3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ball3");
                    final int _cursorIndexOfBall4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ball4");
                    final int _cursorIndexOfBall5 = CursorUtil.getColumnIndexOrThrow(_cursor, "ball5");
                    final int _cursorIndexOfPowerBall = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBall");
                    final List<FranceResult> _result = new ArrayList<FranceResult>(_cursor.getCount());
                    // Each row becomes one FranceResult. gameDate is the only column that can map
                    // to null here, and the remaining columns are read directly as ints.
                    while (_cursor.moveToNext()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpGameDate;
                        if (_cursor.isNull(_cursorIndexOfGameDate)) {
                            _tmpGameDate = null;
                        } else {
                            _tmpGameDate = _cursor.getString(_cursorIndexOfGameDate);
                        }
                        final int _tmpBall1;
                        _tmpBall1 = _cursor.getInt(_cursorIndexOfBall1);
                        final int _tmpBall2;
                        _tmpBall2 = _cursor.getInt(_cursorIndexOfBall2);
                        final int _tmpBall3;
                        _tmpBall3 = _cursor.getInt(_cursorIndexOfBall3);
                        final int _tmpBall4;
                        _tmpBall4 = _cursor.getInt(_cursorIndexOfBall4);
                        final int _tmpBall5;
                        _tmpBall5 = _cursor.getInt(_cursorIndexOfBall5);
                        final int _tmpPowerBall;
                        _tmpPowerBall = _cursor.getInt(_cursorIndexOfPowerBall);
                        // The constructor arguments follow id, gameDate, ball1 to ball5,
                        // powerBall. Reordering FranceResult's constructor parameters would need
                        // the same change here.
                        final FranceResult _item = new FranceResult(_tmpId,_tmpGameDate,_tmpBall1,_tmpBall2,_tmpBall3,_tmpBall4,_tmpBall5,_tmpPowerBall);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor on every path, including when a column
                    // lookup or a constructor throws.
                    _cursor.close();
                }
            }

            // As in observeWheelCombinations, the query is released only when this Callable is
            // collected, because each rerun reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
