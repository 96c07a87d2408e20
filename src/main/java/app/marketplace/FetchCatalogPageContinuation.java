/*
 * Keeps fetchCatalogPage's suspended state between resumptions: the repository to call back, the
 * resume label and the last result.
 */
package app.marketplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MarketplaceRepository.fetchCatalogPage.
public final class FetchCatalogPageContinuation extends ContinuationImpl {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchCatalogPageContinuation(MarketplaceRepository marketplaceRepository, Continuation<Object> continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        result = value;
        // Setting only the sign bit keeps the resume point: label 1 becomes 0x80000001 with low
        // bits still 1, so the method can see this is a resumption.
        label |= Integer.MIN_VALUE;
        return api.fetchCatalogPage(null, null, null, null, null, this);
    }
}
