package net.zalriria.bongani.uklunchandtearesults.resultsroomdata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.paging.PagingSource;

/**
 * Wraps one PagingSource as the no-argument factory a Pager takes; super(0) declares arity zero.
 */
final class WheelCombinations5SourceProvider extends Lambda implements Function0 {
   final PagingSource pagingSource;

   @Override
   public final PagingSource invoke() {
      return this.pagingSource;
   }

   WheelCombinations5SourceProvider(PagingSource pagingSource) {
      super(0);
      this.pagingSource = pagingSource;
   }
}
