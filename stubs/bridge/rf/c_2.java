package rf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Bridge: rf.c_2 is kotlin.coroutines.jvm.internal.ContinuationImpl, the base of the continuation
 * classes the Kotlin compiler makes for suspend functions; j(result) is its invokeSuspend.
 */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object j(Object value);

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }
}
