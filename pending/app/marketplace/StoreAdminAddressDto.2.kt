/*
 * Holds an address whose parts are all optional, each defaulting to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminAddressDto(
    val street: String? = null,
    val city: String? = null,
    val region: String? = null,
    val postalCode: String? = null
)
