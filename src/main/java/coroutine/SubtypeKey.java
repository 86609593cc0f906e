package coroutine;

import a8.m_2;

import z7.l_2;

public abstract class SubtypeKey implements CoroutineContext.Key {

    private final l_2 safeCast;

    private final CoroutineContext.Key topKey;

    public SubtypeKey(CoroutineContext.Key baseKey, l_2 safeCast) {
        m_2.e(baseKey, "baseKey");
        m_2.e(safeCast, "safeCast");
        this.safeCast = safeCast;
        // A SubtypeKey base contributes its own topKey, so a chain of subtype keys always ends at
        // the outermost plain key. matchesKey accepts only that key or this one.
        this.topKey = baseKey instanceof SubtypeKey ? ((SubtypeKey) baseKey).topKey : baseKey;
    }

    public final boolean matchesKey(CoroutineContext.Key key) {
        m_2.e(key, "key");
        return key == this || this.topKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        m_2.e(element, "element");
        return (CoroutineContext.Element) this.safeCast.m(element);
    }
}
