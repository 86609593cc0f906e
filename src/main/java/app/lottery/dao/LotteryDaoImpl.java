package app.lottery.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import o1.x_2;

import q1.e0_2;
import q1.i_2;
import q1.u_2;
import q1.y_2;

import entity.FranceResult;
import entity.FranceResultPlus;
import entity.GreeceResult;
import entity.PairRow;
import entity.QuadRow;
import entity.QuintRow;
import entity.TripleRow;

import w1.n_2;

/**
 * Reads and writes the four wheelcombinations tables and the france_result table. Every writer
 * object is built once in the constructor and kept in a final field, so each call reuses the same
 * one.
 */
public final class LotteryDaoImpl implements LotteryDao {
    private final u_2 __db;

    private final i_2 __insertionAdapterOfPairRow;

    private final i_2 __insertionAdapterOfTripleRow;

    private final i_2 __insertionAdapterOfQuadRow;

    private final i_2 __insertionAdapterOfQuintRow;

    private final i_2 __insertionAdapterOfFranceResult;

    private final i_2 __insertionAdapterOfFranceResultPlus;

    private final i_2 __insertionAdapterOfGreeceResult;

    private final e0_2 __preparedStmtOfDeleteWheelCombinations;

    private final e0_2 __preparedStmtOfDeleteWheelCombinations3;

    private final e0_2 __preparedStmtOfDeleteWheelCombinations4;

    private final e0_2 __preparedStmtOfDeleteWheelCombinations5;

    private final e0_2 __preparedStmtOfDeleteFranceResult;

    private final e0_2 __preparedStmtOfDeleteFranceResultPlus;

    private final e0_2 __preparedStmtOfDeleteGreeceResult;

    public LotteryDaoImpl(u_2 __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfPairRow = new i_2(__db) {
            @Override
            public String e() {
                // nullif(?, 0) writes NULL in place of an id of 0, and any other id is written as
                // given. Because of OR REPLACE, a row that conflicts with an existing key replaces
                // the old row instead of failing.
                return "INSERT OR REPLACE INTO `wheelcombinations` (`id`,`ball1`,`ball2`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void i(n_2 statement, Object entity) {
                bind(statement, (PairRow) entity);
            }

            public void bind(n_2 statement, PairRow entity) {
                // Slot 1 is the id and comes from c(), not a(); a() and b() fill ball1 and ball2.
                // For example, an entity whose c() is 0 and whose a() and b() are 7 and 12 inserts
                // (NULL, 7, 12).
                statement.N(1, entity.c());
                statement.N(2, entity.a());
                statement.N(3, entity.b());
            }
        };
        this.__insertionAdapterOfTripleRow = new i_2(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `wheelcombinations3` (`id`,`ball1`,`ball2`,`ball3`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void i(n_2 statement, Object entity) {
                bind(statement, (TripleRow) entity);
            }

            public void bind(n_2 statement, TripleRow entity) {
                // The id comes from d() here; a() through c() fill ball1 to ball3. The slot
                // numbers must match the order of the column list above.
                statement.N(1, entity.d());
                statement.N(2, entity.a());
                statement.N(3, entity.b());
                statement.N(4, entity.c());
            }
        };
        this.__insertionAdapterOfQuadRow = new i_2(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `wheelcombinations4` (`id`,`ball1`,`ball2`,`ball3`,`ball4`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void i(n_2 statement, Object entity) {
                bind(statement, (QuadRow) entity);
            }

            public void bind(n_2 statement, QuadRow entity) {
                // The id comes from e(); a() through d() fill ball1 to ball4.
                statement.N(1, entity.e());
                statement.N(2, entity.a());
                statement.N(3, entity.b());
                statement.N(4, entity.c());
                statement.N(5, entity.d());
            }
        };
        this.__insertionAdapterOfQuintRow = new i_2(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `wheelcombinations5` (`id`,`ball1`,`ball2`,`ball3`,`ball4`,`ball5`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void i(n_2 statement, Object entity) {
                bind(statement, (QuintRow) entity);
            }

            public void bind(n_2 statement, QuintRow entity) {
                // The id comes from f(); a() through e() fill ball1 to ball5. That makes six
                // slots, matching the six placeholders.
                statement.N(1, entity.f());
                statement.N(2, entity.a());
                statement.N(3, entity.b());
                statement.N(4, entity.c());
                statement.N(5, entity.d());
                statement.N(6, entity.e());
            }
        };
        this.__insertionAdapterOfFranceResult = new i_2(__db) {
            @Override
            public String e() {
                // Eight placeholders: id, gameDate, five balls and powerBall. Every bind below has
                // to fill all of them in this order.
                return "INSERT OR REPLACE INTO `france_result` (`id`,`gameDate`,`ball1`,`ball2`,`ball3`,`ball4`,`ball5`,`powerBall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void i(n_2 statement, Object entity) {
                bind(statement, (FranceResult) entity);
            }

            public void bind(n_2 statement, FranceResult entity) {
                statement.N(1, entity.g());
                // gameDate is the only String column, and f() can return null, so it takes its own
                // call on the null path. The read side turns a NULL gameDate back into null.
                if (entity.f() == null) {
                    statement.A(2);
                } else {
                    statement.u(2, entity.f());
                }
                statement.N(3, entity.a());
                statement.N(4, entity.b());
                statement.N(5, entity.c());
                statement.N(6, entity.d());
                statement.N(7, entity.e());
                // Slot 8 is powerBall and comes from h(). g() supplies the id in slot 1.
                statement.N(8, entity.h());
            }
        };
        this.__insertionAdapterOfFranceResultPlus = new i_2(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `france_result_plus` (`id`,`gameDate`,`ball1`,`ball2`,`ball3`,`ball4`,`ball5`,`powerBall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void i(n_2 statement, Object entity) {
                android.support.v4.media.session.b_2.a(entity);
                bind(statement, null);
            }

            public void bind(n_2 statement, FranceResultPlus entity) {
                throw null;
            }
        };
        this.__insertionAdapterOfGreeceResult = new i_2(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `greece_result` (`id`,`gameDate`,`ball1`,`ball2`,`ball3`,`ball4`,`ball5`,`powerBall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void i(n_2 statement, Object entity) {
                android.support.v4.media.session.b_2.a(entity);
                bind(statement, null);
            }

            public void bind(n_2 statement, GreeceResult entity) {
                throw null;
            }
        };
        this.__preparedStmtOfDeleteWheelCombinations = new e0_2(__db) {
            @Override
            public String e() {
                final String _query = "delete from wheelcombinations ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWheelCombinations3 = new e0_2(__db) {
            @Override
            public String e() {
                final String _query = "delete from wheelcombinations3";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWheelCombinations4 = new e0_2(__db) {
            @Override
            public String e() {
                final String _query = "delete from wheelcombinations4";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWheelCombinations5 = new e0_2(__db) {
            @Override
            public String e() {
                final String _query = "delete from wheelcombinations5";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFranceResult = new e0_2(__db) {
            @Override
            public String e() {
                final String _query = "delete from france_result ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFranceResultPlus = new e0_2(__db) {
            @Override
            public String e() {
                final String _query = "delete from france_result_plus ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteGreeceResult = new e0_2(__db) {
            @Override
            public String e() {
                final String _query = "delete from greece_result ";
                return _query;
            }
        };
    }

    /**
     * The columns bound and read here are only ints and Strings, and this list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertWheelCombinations(List<PairRow> combinations) {
        // All insert methods follow the same sequence. C() sits after j() inside the try, so it
        // runs only when j() returns normally, while i() in finally runs on every path.
        this.__db.d();
        this.__db.e();
        try {
            // The whole list goes through a single j() call between e() and i(). C() therefore
            // runs either after every row has been handled or not at all.
            this.__insertionAdapterOfPairRow.j(combinations);
            this.__db.C();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void deleteWheelCombinations() {
        this.__db.d();
        // The statement is taken before e() is called. The finally block hands it back through h()
        // on every path, including when y() throws.
        final n_2 _stmt = this.__preparedStmtOfDeleteWheelCombinations.b();
        this.__db.e();
        try {
            _stmt.y();
            this.__db.C();
        } finally {
            this.__db.i();
            // h() runs after i(), so the statement is returned only once the sequence around it
            // has finished.
            this.__preparedStmtOfDeleteWheelCombinations.h(_stmt);
        }
    }

    @Override
    public void insertWheelCombinations3(List<TripleRow> combination) {
        this.__db.d();
        this.__db.e();
        try {
            this.__insertionAdapterOfTripleRow.j(combination);
            this.__db.C();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void insertWheelCombinations4(List<QuadRow> combination) {
        this.__db.d();
        this.__db.e();
        try {
            this.__insertionAdapterOfQuadRow.j(combination);
            this.__db.C();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void insertWheelCombinations5(List<QuintRow> combination) {
        this.__db.d();
        this.__db.e();
        try {
            this.__insertionAdapterOfQuintRow.j(combination);
            this.__db.C();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public LiveData<List<PairRow>> observeWheelCombinations() {
        final String _sql = "Select * from wheelcombinations";
        final y_2 _statement = y_2.f(_sql, 0);
        // The array names the one table this query reads. Keep it in step with the SQL if the
        // query changes.
        return __db.m().e(new String[] {"wheelcombinations"}, false, new Callable<List<PairRow>>() {
            @Override
            public List<PairRow> call() throws Exception {
                // This cursor is closed in the finally block below, even when mapping a row
                // throws.
                final Cursor _cursor = u1.b_2.b(__db, _statement, false, null);
                try {
                    // Each column index is looked up once by name before the loop. This makes the
                    // mapping independent of the column order that SELECT * returns.
                    final int _cursorIndexOfId = u1.a_2.e(_cursor, "id");
                    final int _cursorIndexOfBall1 = u1.a_2.e(_cursor, "ball1");
                    final int _cursorIndexOfBall2 = u1.a_2.e(_cursor, "ball2");
                    // Capacity is set to the row count so the list does not grow while filling. An
                    // empty table gives an empty list, never null.
                    final List<PairRow> _result = new ArrayList<PairRow>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpId;
                        // Columns are read by the indices found above. The constructor takes them
                        // in the order id, ball1, ball2, the same order the insert binds them.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBall1;
                        _tmpBall1 = _cursor.getInt(_cursorIndexOfBall1);
                        final int _tmpBall2;
                        _tmpBall2 = _cursor.getInt(_cursorIndexOfBall2);
                        final PairRow _item = new PairRow(_tmpId,_tmpBall1,_tmpBall2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.q();
            }
        });
    }

    @Override
    public x_2 getWheelCombinations() {
        final String _sql = "SELECT * FROM wheelcombinations";
        final y_2 _statement = y_2.f(_sql, 0);
        // The table name passed here matches the one in the SQL. The rows are turned into objects
        // in n().
        return new s1.a_2(_statement, this.__db, "wheelcombinations") {
            @Override
            protected List<PairRow> n(final Cursor cursor) {
                // Rows are mapped the same way as in observeWheelCombinations. The cursor is
                // passed in, and this method does not close it.
                final int _cursorIndexOfId = u1.a_2.e(cursor, "id");
                final int _cursorIndexOfBall1 = u1.a_2.e(cursor, "ball1");
                final int _cursorIndexOfBall2 = u1.a_2.e(cursor, "ball2");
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

    @Override
    public x_2 getWheelCombinations3() {
        final String _sql = "SELECT * FROM wheelcombinations3";
        final y_2 _statement = y_2.f(_sql, 0);
        // Same pattern as getWheelCombinations, with a third ball column.
        return new s1.a_2(_statement, this.__db, "wheelcombinations3") {
            @Override
            protected List<TripleRow> n(final Cursor cursor) {
                // The constructor order id, ball1, ball2, ball3 matches the column list used by
                // the TripleRow insert.
                final int _cursorIndexOfId = u1.a_2.e(cursor, "id");
                final int _cursorIndexOfBall1 = u1.a_2.e(cursor, "ball1");
                final int _cursorIndexOfBall2 = u1.a_2.e(cursor, "ball2");
                final int _cursorIndexOfBall3 = u1.a_2.e(cursor, "ball3");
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
                    final TripleRow _item = new TripleRow(_tmpId,_tmpBall1,_tmpBall2,_tmpBall3);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public x_2 getWheelCombinations4() {
        final String _sql = "SELECT * FROM wheelcombinations4";
        final y_2 _statement = y_2.f(_sql, 0);
        // Same pattern, with four ball columns.
        return new s1.a_2(_statement, this.__db, "wheelcombinations4") {
            @Override
            protected List<QuadRow> n(final Cursor cursor) {
                final int _cursorIndexOfId = u1.a_2.e(cursor, "id");
                final int _cursorIndexOfBall1 = u1.a_2.e(cursor, "ball1");
                final int _cursorIndexOfBall2 = u1.a_2.e(cursor, "ball2");
                final int _cursorIndexOfBall3 = u1.a_2.e(cursor, "ball3");
                final int _cursorIndexOfBall4 = u1.a_2.e(cursor, "ball4");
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
                    final QuadRow _item = new QuadRow(_tmpId,_tmpBall1,_tmpBall2,_tmpBall3,_tmpBall4);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public x_2 getWheelCombinations5() {
        final String _sql = "SELECT * FROM wheelcombinations5";
        final y_2 _statement = y_2.f(_sql, 0);
        // Same pattern, with five ball columns.
        return new s1.a_2(_statement, this.__db, "wheelcombinations5") {
            @Override
            protected List<QuintRow> n(final Cursor cursor) {
                final int _cursorIndexOfId = u1.a_2.e(cursor, "id");
                final int _cursorIndexOfBall1 = u1.a_2.e(cursor, "ball1");
                final int _cursorIndexOfBall2 = u1.a_2.e(cursor, "ball2");
                final int _cursorIndexOfBall3 = u1.a_2.e(cursor, "ball3");
                final int _cursorIndexOfBall4 = u1.a_2.e(cursor, "ball4");
                final int _cursorIndexOfBall5 = u1.a_2.e(cursor, "ball5");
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
                    // The constructor takes id first, then the balls. The insert, by contrast,
                    // reads the id from f(), the last getter.
                    final QuintRow _item = new QuintRow(_tmpId,_tmpBall1,_tmpBall2,_tmpBall3,_tmpBall4,_tmpBall5);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public LiveData<List<FranceResult>> observeFranceResults() {
        final String _sql = "Select * from france_result";
        final y_2 _statement = y_2.f(_sql, 0);
        // Only france_result is listed, which matches the single table in the SQL.
        return __db.m().e(new String[] {"france_result"}, false, new Callable<List<FranceResult>>() {
            @Override
            public List<FranceResult> call() throws Exception {
                final Cursor _cursor = u1.b_2.b(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = u1.a_2.e(_cursor, "id");
                    final int _cursorIndexOfGameDate = u1.a_2.e(_cursor, "gameDate");
                    final int _cursorIndexOfBall1 = u1.a_2.e(_cursor, "ball1");
                    final int _cursorIndexOfBall2 = u1.a_2.e(_cursor, "ball2");
                    final int _cursorIndexOfBall3 = u1.a_2.e(_cursor, "ball3");
                    final int _cursorIndexOfBall4 = u1.a_2.e(_cursor, "ball4");
                    final int _cursorIndexOfBall5 = u1.a_2.e(_cursor, "ball5");
                    final int _cursorIndexOfPowerBall = u1.a_2.e(_cursor, "powerBall");
                    final List<FranceResult> _result = new ArrayList<FranceResult>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpGameDate;
                        // gameDate is the only column that gets a null check, because it is a
                        // String. All the other columns are read with getInt.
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
                        // Arguments follow the same order as the france_result column list: id,
                        // gameDate, ball1 to ball5, then powerBall.
                        final FranceResult _item = new FranceResult(_tmpId,_tmpGameDate,_tmpBall1,_tmpBall2,_tmpBall3,_tmpBall4,_tmpBall5,_tmpPowerBall);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a read in the loop
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.q();
            }
        });
    }
}
