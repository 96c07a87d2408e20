/*
 * Holds one startAt string; the plugin-generated serializer rejects input without it.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceSlotDto(
    val startAt: String,
)
