/*
 * Starts a suspending function with one receiver argument immediately. The coroutine is created
 * unintercepted and then wrapped by the interceptor found in completion's context. It is resumed
 * with Unit, so its first step runs on that dispatcher, and completion receives the final result
 * or exception.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public abstract class CoroutineStartKt {

    public static final void startCoroutine(Function2 receiver, Object param, Continuation completion) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        
        Continuation c = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(receiver, param, completion));
        // Result.success(Unit) boxes nothing: an inline class's constructor-impl returns its value.
        c.resumeWith(Unit.INSTANCE);
    }
}
