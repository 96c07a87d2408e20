/*
 * Open flag and optional open and close times for one day, serialized by DayScheduleDtoSerializer.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = DayScheduleDtoSerializer::class)
data class DayScheduleDto(
    val isOpen: Boolean = false,
    val openTime: String? = null,
    val closeTime: String? = null,
)
