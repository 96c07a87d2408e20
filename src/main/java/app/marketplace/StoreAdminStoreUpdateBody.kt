/*
 * Carries five optional store text fields; a null field is written only when defaults are encoded.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminStoreUpdateBody(
    val name: String? = null,
    val description: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val email: String? = null,
)
