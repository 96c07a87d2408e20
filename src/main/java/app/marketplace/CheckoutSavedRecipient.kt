/*
 * Saved checkout recipient with three required, non-null string properties; @Serializable
 * generates its serializer.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutSavedRecipient(
    val id: String,
    val name: String,
    val phone: String,
)
