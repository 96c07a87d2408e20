/*
 * Serializable summary row for one client; only id is required, and the other fields default to
 * null when absent.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceEngineerClientRowDto(
    val id: String,
    val displayName: String? = null,
    val ordersCount: Int? = null,
    val completedCount: Int? = null,
    val lastVisit: String? = null,
    val lastAddress: String? = null
)
