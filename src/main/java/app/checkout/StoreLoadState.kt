package app.checkout

import app.marketplace.StoreDto

/** The store page's load state, as StoreDetailViewModel sets it. */
data class StoreLoadState(
    val isLoading: Boolean = false,
    val store: StoreDto? = null,
    val error: String? = null,
)
