/*
 * Key for a context element that is a subtype of the element under baseKey. The constructor
 * flattens chains so that topKey is always the root key that is not a SubtypeKey, and matchesKey
 * accepts this key or that root. For C built on B built on A, topKey is A, so C and A match while
 * B does not. tryCast returns safeCast's result as an Element.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public abstract class SubtypeKey implements CoroutineContext.Key {

    private final Function1 safeCast;

    private final CoroutineContext.Key topKey;

    public SubtypeKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        this.topKey = baseKey instanceof SubtypeKey ? ((SubtypeKey) baseKey).topKey : baseKey;
    }

    public final boolean matchesKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.topKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
