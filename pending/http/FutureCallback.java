/*
 * Completes a CallFuture from call callbacks. Kind 0 delivers the body only when the raw response
 * is successful, and otherwise fails the future with an HttpException that carries the response.
 * Other kinds deliver the whole response. Failures complete the future exceptionally for every
 * kind.
 */
package http;

import java.util.concurrent.CompletableFuture;

public final class FutureCallback implements Callback {
    // kind 0 completes with the body of a successful response, any other kind with the response itself
    public final int kind;
    public final CallFuture future;

    @Override
    public final void onResponse(Call call, OrderUiState response) {
        switch (this.kind) {
            case 0: {
                // Under kind 0 an unsuccessful response never reaches complete, so callers see the
                // HttpException as the future's failure instead of a body.
                boolean successful = response.rawResponse.isSuccessful();
                CompletableFuture completableFuture = this.future;
                if (successful) {
                    completableFuture.complete(response.body);
                } else {
                    HttpException httpException = new HttpException(response);
                    completableFuture.completeExceptionally(httpException);
                }
                return;
            }
            default: {
                // Unsuccessful responses also complete normally here, so callers must check the
                // status themselves.
                this.future.complete(response);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0: {
                // Both branches treat failures the same way; the kind only affects successful
                // callbacks.
                this.future.completeExceptionally(throwable);
                return;
            }
            default: {
                this.future.completeExceptionally(throwable);
                return;
            }
        }
    }

    public FutureCallback(CallFuture callFuture, int kind) {
        this.kind = kind;
        this.future = callFuture;
    }
}
