/*
 * Serializable request body carrying proposed reschedule slots as a string list.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EngineerProposeRescheduleRequestDto(
    val slots: List<String>,
)
