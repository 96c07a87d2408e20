/*
 * Keeps fetchUnpaidOrders' suspended state between resumptions: the repository to call back, the
 * resume label and the last result.
 */
package app.marketplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MarketplaceRepository.fetchUnpaidOrders.
public final class FetchUnpaidOrdersContinuation extends ContinuationImpl {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchUnpaidOrdersContinuation(MarketplaceRepository marketplaceRepository, Continuation<Object> continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        result = value;
        // Setting the top bit marks a resumption while the low bits keep the step: label 1 becomes
        // 0x80000001 and masking gives back 1.
        label |= Integer.MIN_VALUE;
        return api.fetchUnpaidOrders(this);
    }
}
