/*
 * Holds one DayScheduleDto per day, Monday through Sunday; each defaults to a fresh
 * DayScheduleDto(), so a missing day key decodes to that default.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class WorkingHoursDto(
    val monday: DayScheduleDto = DayScheduleDto(),
    val tuesday: DayScheduleDto = DayScheduleDto(),
    val wednesday: DayScheduleDto = DayScheduleDto(),
    val thursday: DayScheduleDto = DayScheduleDto(),
    val friday: DayScheduleDto = DayScheduleDto(),
    val saturday: DayScheduleDto = DayScheduleDto(),
    val sunday: DayScheduleDto = DayScheduleDto(),
)
