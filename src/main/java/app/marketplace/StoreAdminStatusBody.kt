/*
 * Serializable body carrying a single required status string.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminStatusBody(
    val status: String,
)
