package app.marketplace;

// Continuation state for MarketplaceRepository.fetchPaymentStatus.
public final class FetchPaymentStatusContinuation extends rf.c_2 {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchPaymentStatusContinuation(MarketplaceRepository marketplaceRepository, rf.c_2 continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    public final Object j(Object value) {
        result = value;
        // The sign bit on label tells fetchPaymentStatus this is a resume, not a fresh call.
        label |= Integer.MIN_VALUE;
        return api.fetchPaymentStatus(this);
    }
}
