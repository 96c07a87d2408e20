/*
 * Keeps fetchStoreLocations' suspended state between resumptions: the repository to call back, the
 * resume label and the last result.
 */
package app.marketplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MarketplaceRepository.fetchStoreLocations.
public final class FetchStoreLocationsContinuation extends ContinuationImpl {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchStoreLocationsContinuation(MarketplaceRepository marketplaceRepository, Continuation<Object> continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        // Both value arguments are null, so on re-entry fetchStoreLocations must rely on what this
        // continuation holds rather than on its parameters.
        return api.fetchStoreLocations(null, null, this);
    }
}
