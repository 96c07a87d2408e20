/*
 * Holds a store address as four optional strings, each null when not supplied.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = StoreAdminAddressDtoSerializer::class)
data class StoreAdminAddressDto(
    val street: String? = null,
    val city: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
)
