/*
 * Serializable recipient record whose id, name and phone are all required strings.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutSavedRecipient(
    val id: String,
    val name: String,
    val phone: String,
)
