/*
 * Serializable view of one client order where only the id is required and missing fields fall back
 * to defaults.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceEngineerClientOrderDto(
    @kotlinx.serialization.SerialName("_id") val id: String,
    val serviceTitle: String? = null,
    val startAt: String? = null,
    val endAt: String? = null,
    val status: String? = null,
    val priceRub: Int? = null,
    val serviceAddress: String? = null,
    val timeline: List<ServiceTimelineEventDto> = emptyList(),
    val nextMaintenanceAt: String? = null
)
