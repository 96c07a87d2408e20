/*
 * Keeps fetchStoreCatalog's suspended state between resumptions: the repository to call back, the
 * resume label and the last result.
 */
package app.marketplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MarketplaceRepository.fetchStoreCatalog.
public final class FetchStoreCatalogContinuation extends ContinuationImpl {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchStoreCatalogContinuation(MarketplaceRepository marketplaceRepository, Continuation<Object> continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        result = value;
        // Only the sign bit is added, so a label of 2 becomes 0x80000002 and still carries resume
        // point 2 in its low bits.
        label |= Integer.MIN_VALUE;
        return api.fetchStoreCatalog(this);
    }
}
