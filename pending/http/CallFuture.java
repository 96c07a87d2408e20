/*
 * CompletableFuture bound to a CallWrapper, so cancelling with interruption also cancels the call.
 */
package http;

import java.util.concurrent.CompletableFuture;

public final class CallFuture extends CompletableFuture {
    public final CallWrapper call;

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.call.cancel();
        }
        // Without interruption, only the future is cancelled and the call is left running.
        return super.cancel(mayInterruptIfRunning);
    }

    public CallFuture(CallWrapper call) {
        this.call = call;
    }
}
