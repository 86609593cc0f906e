/*
 * Gives the rest of the app one place to read and write the lottery tables. The constructor opens
 * ResultsRoomDatabase, takes its DAO and builds every stream up front, so each getter only returns
 * a field. Four Pager-backed LiveData streams page the combination tables through the source
 * providers, and one DAO stream observes france results. Inserts and clearAll go straight to the
 * same DAO, so the database must be reachable before any method is called; the constructor makes
 * sure of that by failing early if it is not.
 */
package net.zalriria.bongani.uklunchandtearesults.resultsroomdata;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import java.util.List;

import app.lottery.dao.LotteryDao;

public final class ResultsRepository {
   private final LotteryDao dao;
   private final LiveData wheelCombinations;
   private final LiveData pagedWheelCombinations;
   private final LiveData pagedWheelCombinations3;
   private final LiveData pagedWheelCombinations4;
   private final LiveData pagedWheelCombinations5;
   private final LiveData franceResults;

   /**
    * Clears only the four combination tables, with one DAO call each and no shared transaction, so
    * observers can see some tables emptied before the others; france results are not touched.
    */
   public final void clearAll() {
      LotteryDao lotteryDao = this.dao;
      lotteryDao.deleteWheelCombinations();
      lotteryDao.deleteWheelCombinations3();
      lotteryDao.deleteWheelCombinations4();
      lotteryDao.deleteWheelCombinations5();
   }

   public final LiveData getFranceResults() {
      return this.franceResults;
   }

   /**
    * Returns the Pager-backed stream, which is the same LiveData instance on every call, so all
    * observers share one paging session; the getters for 3, 4 and 5 follow the same pattern.
    */
   public final LiveData getWheelCombinations() {
      return this.pagedWheelCombinations;
   }

   public final LiveData getWheelCombinations3() {
      return this.pagedWheelCombinations3;
   }

   public final LiveData getWheelCombinations4() {
      return this.pagedWheelCombinations4;
   }

   public final LiveData getWheelCombinations5() {
      return this.pagedWheelCombinations5;
   }

   /**
    * Returns Kotlin's Unit singleton once the DAO call has returned, so callers get an Object
    * result where the sibling inserts return void.
    */
   public final Object insertWheelCombinations(List wheelCombinations) {
      LotteryDao lotteryDao = this.dao;
      lotteryDao.insertWheelCombinations(wheelCombinations);
      return Unit.INSTANCE;
   }

   public final void insertWheelCombinations3(List wheelCombinations3) {
      // Throws NullPointerException naming the parameter before the DAO is reached, so a null list
      // never gets to the insert.
      Intrinsics.checkNotNullParameter(wheelCombinations3, "wheelCombinations3");
      LotteryDao lotteryDao = this.dao;
      lotteryDao.insertWheelCombinations3(wheelCombinations3);
   }

   public final void insertWheelCombinations4(List wheelCombinations4) {
      Intrinsics.checkNotNullParameter(wheelCombinations4, "wheelCombinations4");
      LotteryDao lotteryDao = this.dao;
      lotteryDao.insertWheelCombinations4(wheelCombinations4);
   }

   public final void insertWheelCombinations5(List wheelCombinations5) {
      Intrinsics.checkNotNullParameter(wheelCombinations5, "wheelCombinations5");
      LotteryDao lotteryDao = this.dao;
      lotteryDao.insertWheelCombinations5(wheelCombinations5);
   }

   public ResultsRepository(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      ResultsRoomDatabase database = ResultsRoomDatabase.Companion.getDatabase(application);
      // Throws NullPointerException if getDatabase returned null, before any DAO is fetched.
      Intrinsics.checkNotNull(database);
      this.dao = database.getResultsDao();
      this.wheelCombinations = this.dao.observeWheelCombinations();
      // Pages of 25 rows without placeholders, starting at key 1
      // Prefetch distance and initial load size are also 25, so the first load fetches exactly one
      // page.
      PagingConfig config = new PagingConfig(25, 25, false, 25);
      Integer initialKey = 1;
      // Each Pager receives a no-argument provider function that fetches a new DAO source per call.
      this.pagedWheelCombinations = PagingLiveData.getLiveData(new Pager(config, initialKey, (new WheelCombinationsSourceProvider(this.dao))));
      // Each Pager gets its own PagingConfig instance with the same page size, prefetch distance,
      // placeholder flag and initial load size.
      config = new PagingConfig(25, 25, false, 25);
      this.pagedWheelCombinations3 = PagingLiveData.getLiveData(new Pager(config, initialKey, (new WheelCombinations3SourceProvider(this.dao))));
      config = new PagingConfig(25, 25, false, 25);
      this.pagedWheelCombinations4 = PagingLiveData.getLiveData(new Pager(config, initialKey, (new WheelCombinations4SourceProvider(this.dao))));
      config = new PagingConfig(25, 25, false, 25);
      this.pagedWheelCombinations5 = PagingLiveData.getLiveData(new Pager(config, initialKey, (new WheelCombinations5SourceProvider(this.dao))));
      this.franceResults = this.dao.observeFranceResults();
   }
}
