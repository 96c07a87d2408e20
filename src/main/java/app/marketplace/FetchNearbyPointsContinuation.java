package app.marketplace;

// Continuation state for MarketplaceRepository.fetchNearbyPoints.
public final class FetchNearbyPointsContinuation extends rf.c_2 {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public FetchNearbyPointsContinuation(MarketplaceRepository marketplaceRepository, rf.c_2 continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    public final Object j(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        // With the sign bit set on label, fetchNearbyPoints resumes from the state saved here; the
        // nulls only fill the signature.
        return api.fetchNearbyPoints(null, null, this);
    }
}
