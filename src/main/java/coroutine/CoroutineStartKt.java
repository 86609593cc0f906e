package coroutine;

import a8.m_2;

import o7.t_2;

import z7.p_2;

public abstract class CoroutineStartKt {

    public static final void startCoroutine(p_2 receiver, Object param, Continuation completion) {
        m_2.e(receiver, "<this>");
        m_2.e(completion, "completion");
        
        // Nothing runs until resumeWith below, which this method calls exactly once.
        Continuation c = s7.b_2.b(s7.b_2.a(receiver, param, completion));
        o7.m_2.a_2 companion = o7.m_2.b;
        c.resumeWith(o7.m_2.a(t_2.a));
    }
}
