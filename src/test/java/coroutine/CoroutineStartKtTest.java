/*
 * Exercises the coroutine helpers from Java. startCoroutine is given a plain Function2 as its
 * block and a Continuation that captures the value passed to resumeWith. The block returns at
 * once, so the result is already there when the call returns. The other tests check that a single
 * element acts as a context holding itself, that EmptyCoroutineContext adds nothing on either side
 * of plus, and that SubtypeKey matches its base key and casts through the function it is given.
 */
package coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class CoroutineStartKtTest {
    /**
     * One anonymous key is shared by every Tag and by the SubtypeKey below.
     */
    static final CoroutineContext.Key<CoroutineContext.Element> KEY = new CoroutineContext.Key<CoroutineContext.Element>() {};

    static class Tag extends AbstractCoroutineElement {
        Tag() {
            super(KEY);
        }
    }

    @Test
    public void startCoroutineRunsTheBlockOnceAndCompletes() {
        Object[] result = new Object[1];
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                // The block finishes without suspending, so the value arrives here as the plain
                // object it returned.
                result[0] = value;
            }
        };
        // The receiver is "Lunchtime" and the continuation argument is ignored.
        Function2<Object, Object, Object> block = (receiver, continuation) -> receiver + " drawn";
        CoroutineStartKt.startCoroutine(block, "Lunchtime", completion);
        assertEquals("Lunchtime drawn", result[0]);
    }

    @Test
    public void elementIsItsOwnContextAndEmptyAddsNothing() {
        Tag tag = new Tag();
        assertSame(tag, tag.get(KEY));
        assertSame(tag, tag.plus(EmptyCoroutineContext.INSTANCE));
        assertSame(tag, EmptyCoroutineContext.INSTANCE.plus(tag));
        assertNull(EmptyCoroutineContext.INSTANCE.get(KEY));
    }

    @Test
    public void subtypeKeyMatchesItsBaseAndCasts() {
        // The cast function returns the element only when it is a Tag, and null otherwise.
        SubtypeKey key = new SubtypeKey(KEY, element -> element instanceof Tag ? element : null) {};
        Tag tag = new Tag();
        assertTrue(key.matchesKey(KEY));
        assertFalse(key.matchesKey(new CoroutineContext.Key<CoroutineContext.Element>() {}));
        assertSame(tag, key.tryCast(tag));
        // This element has the same KEY but is not a Tag, so tryCast is decided by the function
        // and not by the key.
        assertNull(key.tryCast(new AbstractCoroutineElement(KEY) {}));
    }
}
