/*
 * Adapts a call into a CallFuture. It enqueues the call with a FutureCallback of the same kind and
 * returns the future at once, before the call finishes.
 */
package http;

import java.lang.reflect.Type;

public final class FutureCallAdapter implements CallAdapter {
    // kind 0 adapts to a future of the body, any other kind to a future of the response
    public final int kind;
    public final Type type;

    @Override
    public final Type responseType() {
        // Every kind reports the same stored type.
        switch (this.kind) {
            default: {
                return this.type;
            }
            case 1: 
        }
        return this.type;
    }

    @Override
    public final Object adapt(CallWrapper call) {
        switch (this.kind) {
            case 0: {
                // Kind 0 futures complete with the body and fail on an unsuccessful response.
                CallFuture callFuture = new CallFuture(call);
                FutureCallback futureCallback = new FutureCallback(callFuture, 0);
                call.enqueue(futureCallback);
                return callFuture;
            }
            default: {
                // Other kinds complete with the whole response, whatever its status.
                CallFuture callFuture = new CallFuture(call);
                FutureCallback futureCallback = new FutureCallback(callFuture, 1);
                call.enqueue(futureCallback);
                return callFuture;
            }
        }
    }

    public FutureCallAdapter(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }
}
