package net.zalriria.bongani.uklunchandtearesults.resultsroomdata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.paging.PagingSource;

import app.lottery.dao.LotteryDao;

/**
 * The no-argument factory a Pager takes: each call fetches a new PagingSource from the DAO, as a
 * Pager needs a fresh one after every invalidation; super(0) declares arity zero.
 */
final class WheelCombinations4SourceProvider extends Lambda implements Function0 {
   final LotteryDao dao;

   @Override
   public final PagingSource invoke() {
      return this.dao.getWheelCombinations4();
   }

   WheelCombinations4SourceProvider(LotteryDao dao) {
      super(0);
      this.dao = dao;
   }
}
