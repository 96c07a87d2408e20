/*
 * Serializable product counts for a store; absent fields decode to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminCatalogDto(
    val productsTotal: Int? = null,
    val productsAvailable: Int? = null,
    val productsOutOfStock: Int? = null,
)
