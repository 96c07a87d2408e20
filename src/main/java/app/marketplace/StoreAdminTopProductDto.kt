/*
 * Describes one product entry with quantity and revenue; all four fields are optional and default
 * to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminTopProductDto(
    val productId: String? = null,
    val name: String? = null,
    val quantity: Int? = null,
    val revenue: Double? = null,
)
