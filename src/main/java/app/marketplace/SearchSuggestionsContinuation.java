/*
 * Keeps searchSuggestions' suspended state between resumptions: the repository to call back, the
 * resume label and the last result.
 */
package app.marketplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MarketplaceRepository.searchSuggestions.
public final class SearchSuggestionsContinuation extends ContinuationImpl {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public SearchSuggestionsContinuation(MarketplaceRepository marketplaceRepository, Continuation<Object> continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        result = value;
        // Only the sign bit is ORed in, so a label of 2 reads as 0x80000002 and still keeps resume
        // point 2 in its low bits.
        label |= Integer.MIN_VALUE;
        return api.searchSuggestions(null, this);
    }
}
