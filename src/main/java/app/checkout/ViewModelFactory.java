/*
 * Creates one of three view models, all given the stored MarketplaceRepository, choosing by the
 * kind fixed at construction.
 */
package app.checkout;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.marketplace.MarketplaceRepository;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final MarketplaceRepository store;

    public ViewModelFactory(MarketplaceRepository marketplaceRepository, int i) {
        this.kind = i;
        this.store = marketplaceRepository;
    }

    @Override
    public final ViewModel create(Class class_) {
        // The requested class is not consulted. Kind 0 gives StoreDetailViewModel, 1 gives
        // ProductDetailsViewModel, and any other value, say 2 or -1, gives ShopViewModel.
        switch(kind) {
            case 0: {
                return new StoreDetailViewModel(this.store);
            }
            case 1: {
                return new ProductDetailsViewModel(this.store);
            }
            default: {
                return new ShopViewModel(this.store);
            }
        }
    }
}
