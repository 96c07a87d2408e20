/*
 * Keeps fetchStoreProducts' suspended state between resumptions: the repository to call back, the
 * resume label and the last result.
 */
package app.marketplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MarketplaceRepository.fetchStoreProducts.
public final class FetchStoreProductsContinuation extends ContinuationImpl {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchStoreProductsContinuation(MarketplaceRepository marketplaceRepository, Continuation<Object> continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        // The single null only fills the argument slot; on re-entry fetchStoreProducts must take
        // its state from this continuation, not from that parameter.
        return api.fetchStoreProducts(null, this);
    }
}
