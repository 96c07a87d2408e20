package app.marketplace;

// Continuation state for MarketplaceRepository.uploadProductImages.
public final class UploadProductImagesContinuation extends rf.c_2 {
    public final MarketplaceRepository api;
    public int label;
    public Object result;

    public UploadProductImagesContinuation(MarketplaceRepository marketplaceRepository, rf.c_2 continuation) {
        super(continuation);
        api = marketplaceRepository;
    }

    @Override
    public final Object j(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        // With the sign bit set on label, uploadProductImages resumes from the state saved here;
        // the null only fills the signature.
        return api.uploadProductImages(null, this);
    }
}
