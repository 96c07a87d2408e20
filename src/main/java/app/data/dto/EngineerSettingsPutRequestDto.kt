/*
 * Holds the body for updating engineer settings. Every field defaults to null, so a format that
 * skips defaults sends only the fields the caller set.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EngineerSettingsPutRequestDto(
  val firstName: String? = null,
  val lastName: String? = null,
  val bio: String? = null,
  val workStartTime: String? = null,
  val workEndTime: String? = null,
  val slotMinutes: Int? = null,
  val serviceCityTags: String? = null,
  val serviceLatitude: Double? = null,
  val serviceLongitude: Double? = null,
  val photoUrl: String? = null,
  val visitBufferMinutes: Int? = null,
  val maxOrdersPerDay: Int? = null,
  val maxServiceHoursPerDay: Double? = null,
  val serviceRadiusKm: Double? = null,
)
