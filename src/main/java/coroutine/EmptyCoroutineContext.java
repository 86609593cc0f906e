package coroutine;

import a8.m_2;

import java.io.Serializable;

import z7.p_2;

/**
 * Identity context: plus returns the other context, get finds nothing, minusKey returns this and
 * fold returns initial unchanged. There is one shared INSTANCE, and the constructor is private.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {}

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        m_2.e(context, "context");
        return context;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        m_2.e(key, "key");
        return null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        m_2.e(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public Object fold(Object initial, p_2 operation) {
        m_2.e(operation, "operation");
        return initial;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
