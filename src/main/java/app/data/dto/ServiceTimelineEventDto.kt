/*
 * Holds four nullable strings, each defaulting to null, encoded through
 * ServiceTimelineEventDtoSerializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ServiceTimelineEventDtoSerializer::class)
data class ServiceTimelineEventDto(
    val at: String? = null,
    val actorRole: String? = null,
    val action: String? = null,
    val message: String? = null,
)
