/*
 * Job that also serves as an exception handler. The key constructor passes that key on and records
 * state 1, while the repository constructor uses the empty context and records state 0.
 */
package app.session;

import continuations.AbstractJob;
import continuations.ContextKey;
import scope.EmptyContext;
import scope.ExceptionHandler;

public final class RetryJob extends AbstractJob implements ExceptionHandler {

    private final void onCancelled(Throwable didDetach) {
    }

    public RetryJob(ContextKey key) {
        super(key);
        this.state = 1;
    }

    private final void onResumed(Throwable willAttach) {
    }

    @Override
    public final void handleException(Throwable error) {
        int state = this.state;
    }

    public RetryJob(SessionRepository sessionRepository) {
        super(EmptyContext.INSTANCE);
        this.state = 0;
    }

    public final int state;
}
