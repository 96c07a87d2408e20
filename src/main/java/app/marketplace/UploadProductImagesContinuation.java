/*
 * Keeps uploadProductImages' suspended state between resumptions: the repository to call back, the
 * resume label and the last result.
 */
package app.marketplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MarketplaceRepository.uploadProductImages.
public final class UploadProductImagesContinuation extends ContinuationImpl {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public UploadProductImagesContinuation(MarketplaceRepository marketplaceRepository, Continuation<Object> continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    protected final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        // The null only fills the argument slot; on re-entry uploadProductImages must take what it
        // needs from this continuation, not from that parameter.
        return api.uploadProductImages(null, this);
    }
}
