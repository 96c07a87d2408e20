/*
 * Serializable saved checkout address whose four text fields must all be present when decoding.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutSavedAddress(
    val id: String,
    val fullAddress: String,
    val contactName: String,
    val phone: String,
)
