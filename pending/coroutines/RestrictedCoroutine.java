/*
 * Base for coroutines whose context is always EmptyContext.INSTANCE. getContext is final and
 * reports that context, and the constructor rejects any non-null continuation that carries a
 * different context.
 */
package coroutines;

import continuations.Continuation;
import continuations.EmptyContext;
import continuations.ExecutionContext;

public abstract class RestrictedCoroutine extends UserSession {
    @Override
    public final ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }

    public RestrictedCoroutine(Continuation continuation) {
        super(continuation);
        // A null continuation passes without the check.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }
}
