package app.marketplace

import androidx.lifecycle.ViewModel

/** The marketplace catalog's view model; its product search runs as DeviceTaskCoroutine case 8. */
class MarketplaceViewModel(val repository: MarketplaceRepository) : ViewModel()
