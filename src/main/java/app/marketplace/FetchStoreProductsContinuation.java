package app.marketplace;

// Continuation state for MarketplaceRepository.fetchStoreProducts.
public final class FetchStoreProductsContinuation extends rf.c_2 {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchStoreProductsContinuation(MarketplaceRepository marketplaceRepository, rf.c_2 continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    public final Object j(Object value) {
        result = value;
        // Setting the sign bit marks a resume, so fetchStoreProducts continues from label rather
        // than starting over.
        label |= Integer.MIN_VALUE;
        return api.fetchStoreProducts(null, this);
    }
}
