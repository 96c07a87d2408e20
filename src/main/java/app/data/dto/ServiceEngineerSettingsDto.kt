/*
 * Holds an engineer's schedule, profile, service area, limits, deposit and no-show count; every
 * property is nullable with a null default, so any subset may be present.
 */
package app.data.dto

import kotlinx.serialization.Serializable

/**
 * Uses the hand-written serializer, which omits null properties unless the format encodes
 * defaults.
 */
@Serializable(with = ServiceEngineerSettingsDtoSerializer::class)
data class ServiceEngineerSettingsDto(
    val workStartTime: String? = null,
    val workEndTime: String? = null,
    val slotMinutes: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val displayTitle: String? = null,
    val bio: String? = null,
    val photoUrl: String? = null,
    val serviceCityTags: List<String>? = null,
    val serviceLatitude: Double? = null,
    val serviceLongitude: Double? = null,
    val visitBufferMinutes: Int? = null,
    val maxOrdersPerDay: Int? = null,
    val maxServiceHoursPerDay: Double? = null,
    val serviceRadiusKm: Double? = null,
    val deposit: ServiceEngineerDepositDto? = null,
    val noShowCount: Int? = null
)
