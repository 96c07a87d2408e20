/*
 * Keeps fetchOrders' suspended state between resumptions: the repository to call back, the resume
 * label and the last result.
 */
package app.marketplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MarketplaceRepository.fetchOrders.
public final class FetchOrdersContinuation extends ContinuationImpl {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchOrdersContinuation(MarketplaceRepository marketplaceRepository, Continuation<Object> continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        result = value;
        // ORing in Integer.MIN_VALUE flags a resumption without touching the low bits, so label 3
        // still gives 3 once the sign bit is masked off.
        label |= Integer.MIN_VALUE;
        return api.fetchOrders(this);
    }
}
