/*
 * Implements the Room database for ResultsRoomDatabase. It creates seven tables at schema version
 * 5, checks that each table's columns match what its entity expects, sets up change tracking for
 * those tables and builds the single DAO on first use. Room calls createOpenHelper and
 * createInvalidationTracker while the database is being set up. The open-helper delegate then runs
 * createAllTables when the file is first created, dropAllTables followed by createAllTables on a
 * destructive migration, and onValidateSchema to check the result of a migration. On each open it
 * also passes these events on to any callbacks registered with the builder.
 */
package net.zalriria.bongani.uklunchandtearesults.resultsroomdata;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.lottery.dao.LotteryDao;
import app.lottery.dao.LotteryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ResultsRoomDatabase_Impl extends ResultsRoomDatabase {
    /**
     * Volatile so that a DAO published by one thread inside getResultsDao is seen fully built by
     * threads that read it on the lock-free fast path.
     */
    private volatile LotteryDao lotteryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 5 is the schema version; opening a file stored at another version makes Room run
        // migrations or, if destructive fallback is allowed, dropAllTables and then
        // createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes a repeated run harmless, and no table declares foreign keys,
                // so the order of these statements does not matter.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wheelcombinations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ball1` INTEGER NOT NULL, `ball2` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wheelcombinations3` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ball1` INTEGER NOT NULL, `ball2` INTEGER NOT NULL, `ball3` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wheelcombinations4` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ball1` INTEGER NOT NULL, `ball2` INTEGER NOT NULL, `ball3` INTEGER NOT NULL, `ball4` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wheelcombinations5` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ball1` INTEGER NOT NULL, `ball2` INTEGER NOT NULL, `ball3` INTEGER NOT NULL, `ball4` INTEGER NOT NULL, `ball5` INTEGER NOT NULL)");
                // The three result tables have identical columns: a text gameDate, five balls and
                // a powerBall, all NOT NULL, so an insert with a missing value fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `greece_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameDate` TEXT NOT NULL, `ball1` INTEGER NOT NULL, `ball2` INTEGER NOT NULL, `ball3` INTEGER NOT NULL, `ball4` INTEGER NOT NULL, `ball5` INTEGER NOT NULL, `powerBall` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `france_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameDate` TEXT NOT NULL, `ball1` INTEGER NOT NULL, `ball2` INTEGER NOT NULL, `ball3` INTEGER NOT NULL, `ball4` INTEGER NOT NULL, `ball5` INTEGER NOT NULL, `powerBall` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `france_result_plus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameDate` TEXT NOT NULL, `ball1` INTEGER NOT NULL, `ball2` INTEGER NOT NULL, `ball3` INTEGER NOT NULL, `ball4` INTEGER NOT NULL, `ball5` INTEGER NOT NULL, `powerBall` INTEGER NOT NULL)");
                // Room keeps one row, id 42, in this table to record which schema created the
                // file.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below;
                // on open Room compares them and refuses a file whose stored hash differs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '373e7787b5722b9ba77334ff4e1c696f')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Drops every entity table but leaves room_master_table, whose row createAllTables
                // overwrites with INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `wheelcombinations`");
                _db.execSQL("DROP TABLE IF EXISTS `wheelcombinations3`");
                _db.execSQL("DROP TABLE IF EXISTS `wheelcombinations4`");
                _db.execSQL("DROP TABLE IF EXISTS `wheelcombinations5`");
                _db.execSQL("DROP TABLE IF EXISTS `greece_result`");
                _db.execSQL("DROP TABLE IF EXISTS `france_result`");
                _db.execSQL("DROP TABLE IF EXISTS `france_result_plus`");
                // mCallbacks stays null when no callback was registered with the builder, so each
                // loop is guarded; callbacks run in the order they were added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                // Runs only when the database file is first created, after createAllTables has
                // built the tables, so callbacks may insert starting rows here.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // Keeps this connection for the base class before anything else reads it.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection before any callback's
                // onOpen runs, so change notifications for the seven tables work from the first
                // write.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing has to happen before a migration here.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers after a migration; none of the seven
                // tables here is a full-text table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // The capacity hint matches the number of columns; each table's expected shape is
                // built the same way and then compared with the live schema.
                final HashMap<String, TableInfo.Column> _columnsWheelCombinations = new HashMap<String, TableInfo.Column>(3);
                // The arguments are name, declared type, NOT NULL, position in the primary key (1
                // for id, 0 for the others), default value and origin; id is the only key column.
                _columnsWheelCombinations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations.put("ball1", new TableInfo.Column("ball1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations.put("ball2", new TableInfo.Column("ball2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWheelCombinations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWheelCombinations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWheelCombinations = new TableInfo("wheelcombinations", _columnsWheelCombinations, _foreignKeysWheelCombinations, _indicesWheelCombinations);
                // Reads the table's real columns, foreign keys and indices from the open database.
                final TableInfo _existingWheelCombinations = TableInfo.read(_db, "wheelcombinations");
                // TableInfo equality compares the name, columns, foreign keys and indices, so an
                // extra column, a changed type or a dropped NOT NULL fails the check. For example,
                // a wheelcombinations3 table without ball3 returns false here, and Room then
                // rejects the open with an error carrying this Expected/Found text.
                if (!_infoWheelCombinations.equals(_existingWheelCombinations)) {
                    return new RoomOpenHelper.ValidationResult(false, "wheelcombinations(net.zalriria.bongani.uklunchandtearesults.datakt.WheelCombination).\n"
                            + " Expected:\n" + _infoWheelCombinations + "\n"
                            + " Found:\n" + _existingWheelCombinations);
                }
                // Checks run in table order and stop at the first mismatch, so the error message
                // names only the first bad table.
                final HashMap<String, TableInfo.Column> _columnsWheelCombinations3 = new HashMap<String, TableInfo.Column>(4);
                _columnsWheelCombinations3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations3.put("ball1", new TableInfo.Column("ball1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations3.put("ball2", new TableInfo.Column("ball2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations3.put("ball3", new TableInfo.Column("ball3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWheelCombinations3 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWheelCombinations3 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWheelCombinations3 = new TableInfo("wheelcombinations3", _columnsWheelCombinations3, _foreignKeysWheelCombinations3, _indicesWheelCombinations3);
                final TableInfo _existingWheelCombinations3 = TableInfo.read(_db, "wheelcombinations3");
                if (!_infoWheelCombinations3.equals(_existingWheelCombinations3)) {
                    return new RoomOpenHelper.ValidationResult(false, "wheelcombinations3(net.zalriria.bongani.uklunchandtearesults.datakt.WheelCombination3).\n"
                            + " Expected:\n" + _infoWheelCombinations3 + "\n"
                            + " Found:\n" + _existingWheelCombinations3);
                }
                final HashMap<String, TableInfo.Column> _columnsWheelCombinations4 = new HashMap<String, TableInfo.Column>(5);
                _columnsWheelCombinations4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations4.put("ball1", new TableInfo.Column("ball1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations4.put("ball2", new TableInfo.Column("ball2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations4.put("ball3", new TableInfo.Column("ball3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations4.put("ball4", new TableInfo.Column("ball4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWheelCombinations4 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWheelCombinations4 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWheelCombinations4 = new TableInfo("wheelcombinations4", _columnsWheelCombinations4, _foreignKeysWheelCombinations4, _indicesWheelCombinations4);
                final TableInfo _existingWheelCombinations4 = TableInfo.read(_db, "wheelcombinations4");
                if (!_infoWheelCombinations4.equals(_existingWheelCombinations4)) {
                    return new RoomOpenHelper.ValidationResult(false, "wheelcombinations4(net.zalriria.bongani.uklunchandtearesults.datakt.WheelCombination4).\n"
                            + " Expected:\n" + _infoWheelCombinations4 + "\n"
                            + " Found:\n" + _existingWheelCombinations4);
                }
                final HashMap<String, TableInfo.Column> _columnsWheelCombinations5 = new HashMap<String, TableInfo.Column>(6);
                _columnsWheelCombinations5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations5.put("ball1", new TableInfo.Column("ball1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations5.put("ball2", new TableInfo.Column("ball2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations5.put("ball3", new TableInfo.Column("ball3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations5.put("ball4", new TableInfo.Column("ball4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWheelCombinations5.put("ball5", new TableInfo.Column("ball5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWheelCombinations5 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWheelCombinations5 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWheelCombinations5 = new TableInfo("wheelcombinations5", _columnsWheelCombinations5, _foreignKeysWheelCombinations5, _indicesWheelCombinations5);
                final TableInfo _existingWheelCombinations5 = TableInfo.read(_db, "wheelcombinations5");
                if (!_infoWheelCombinations5.equals(_existingWheelCombinations5)) {
                    return new RoomOpenHelper.ValidationResult(false, "wheelcombinations5(net.zalriria.bongani.uklunchandtearesults.datakt.WheelCombination5).\n"
                            + " Expected:\n" + _infoWheelCombinations5 + "\n"
                            + " Found:\n" + _existingWheelCombinations5);
                }
                // The three result tables each need eight columns, which is why the capacity hint
                // is 8.
                final HashMap<String, TableInfo.Column> _columnsGreeceResult = new HashMap<String, TableInfo.Column>(8);
                _columnsGreeceResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGreeceResult.put("gameDate", new TableInfo.Column("gameDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGreeceResult.put("ball1", new TableInfo.Column("ball1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGreeceResult.put("ball2", new TableInfo.Column("ball2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGreeceResult.put("ball3", new TableInfo.Column("ball3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGreeceResult.put("ball4", new TableInfo.Column("ball4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGreeceResult.put("ball5", new TableInfo.Column("ball5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGreeceResult.put("powerBall", new TableInfo.Column("powerBall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGreeceResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGreeceResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGreeceResult = new TableInfo("greece_result", _columnsGreeceResult, _foreignKeysGreeceResult, _indicesGreeceResult);
                final TableInfo _existingGreeceResult = TableInfo.read(_db, "greece_result");
                if (!_infoGreeceResult.equals(_existingGreeceResult)) {
                    return new RoomOpenHelper.ValidationResult(false, "greece_result(net.zalriria.bongani.uklunchandtearesults.datakt.GreecePowerBallResult).\n"
                            + " Expected:\n" + _infoGreeceResult + "\n"
                            + " Found:\n" + _existingGreeceResult);
                }
                final HashMap<String, TableInfo.Column> _columnsFranceResult = new HashMap<String, TableInfo.Column>(8);
                _columnsFranceResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResult.put("gameDate", new TableInfo.Column("gameDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResult.put("ball1", new TableInfo.Column("ball1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResult.put("ball2", new TableInfo.Column("ball2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResult.put("ball3", new TableInfo.Column("ball3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResult.put("ball4", new TableInfo.Column("ball4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResult.put("ball5", new TableInfo.Column("ball5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResult.put("powerBall", new TableInfo.Column("powerBall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFranceResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFranceResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFranceResult = new TableInfo("france_result", _columnsFranceResult, _foreignKeysFranceResult, _indicesFranceResult);
                final TableInfo _existingFranceResult = TableInfo.read(_db, "france_result");
                if (!_infoFranceResult.equals(_existingFranceResult)) {
                    return new RoomOpenHelper.ValidationResult(false, "france_result(net.zalriria.bongani.uklunchandtearesults.datakt.FrancePowerBallResult).\n"
                            + " Expected:\n" + _infoFranceResult + "\n"
                            + " Found:\n" + _existingFranceResult);
                }
                final HashMap<String, TableInfo.Column> _columnsFranceResultPlus = new HashMap<String, TableInfo.Column>(8);
                _columnsFranceResultPlus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResultPlus.put("gameDate", new TableInfo.Column("gameDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResultPlus.put("ball1", new TableInfo.Column("ball1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResultPlus.put("ball2", new TableInfo.Column("ball2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResultPlus.put("ball3", new TableInfo.Column("ball3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResultPlus.put("ball4", new TableInfo.Column("ball4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResultPlus.put("ball5", new TableInfo.Column("ball5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFranceResultPlus.put("powerBall", new TableInfo.Column("powerBall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFranceResultPlus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFranceResultPlus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFranceResultPlus = new TableInfo("france_result_plus", _columnsFranceResultPlus, _foreignKeysFranceResultPlus, _indicesFranceResultPlus);
                final TableInfo _existingFranceResultPlus = TableInfo.read(_db, "france_result_plus");
                if (!_infoFranceResultPlus.equals(_existingFranceResultPlus)) {
                    return new RoomOpenHelper.ValidationResult(false, "france_result_plus(net.zalriria.bongani.uklunchandtearesults.datakt.FrancePowerBallPlusResult).\n"
                            + " Expected:\n" + _infoFranceResultPlus + "\n"
                            + " Found:\n" + _existingFranceResultPlus);
                }
                // Reached only when all seven tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "373e7787b5722b9ba77334ff4e1c696f", "07332cb512cd1414db855b1a950549be");
        // The file name comes from the builder configuration; the helper created from it invokes
        // _openCallback on create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory is the one set on the Room builder, so the SQLite implementation used is
        // chosen there.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because no table has full-text shadow tables and no views are declared.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the created tables exactly; observers of a table left out of this
        // list would not be told when it changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wheelcombinations","wheelcombinations3","wheelcombinations4","wheelcombinations5","greece_result","france_result","france_result_plus");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed on the
        // builder, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Wrapping the seven deletes in one transaction means they commit together or not at
            // all.
            super.beginTransaction();
            // DELETE keeps the AUTOINCREMENT counters, so if the highest id was 40, the next row
            // inserted after clearing gets id 41.
            _db.execSQL("DELETE FROM `wheelcombinations`");
            _db.execSQL("DELETE FROM `wheelcombinations3`");
            _db.execSQL("DELETE FROM `wheelcombinations4`");
            _db.execSQL("DELETE FROM `wheelcombinations5`");
            _db.execSQL("DELETE FROM `greece_result`");
            _db.execSQL("DELETE FROM `france_result`");
            _db.execSQL("DELETE FROM `france_result_plus`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws; without setTransactionSuccessful that rolls every
            // delete back.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main database file, so the
            // following VACUUM works on the cleared data.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when an outer caller still holds
            // one open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Room checks at build time that every converter class this DAO needs was supplied through
        // the builder.
        _typeConvertersMap.put(LotteryDao.class, LotteryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: the schema has no auto-migration specs.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations, so moving from an older version needs a migration added to the
        // builder or destructive fallback.
        return Arrays.asList();
    }

    @Override
    public LotteryDao getResultsDao() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (lotteryDao != null) {
            return lotteryDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so when two threads race past the first check,
                // only one LotteryDaoImpl is created and both get the same instance.
                if(lotteryDao == null) {
                    lotteryDao = new LotteryDaoImpl(this);
                }
                return lotteryDao;
            }
        }
  
    }
}
