/*
 * Address value whose serial form is read and written by AddressDtoSerializer, with optional
 * coordinates.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = AddressDtoSerializer::class)
data class AddressDto(
    val street: String,
    val city: String,
    val region: String = "",
    val postalCode: String = "",
    val country: String = "Россия",
    val latitude: Double? = null,
    val longitude: Double? = null,
)
