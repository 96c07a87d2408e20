package app.marketplace

import kotlinx.serialization.Serializable

/**
 * Four nullable fields defaulting to null, encoded and decoded by LocationDtoSerializer.
 */
@Serializable(with = LocationDtoSerializer::class)
data class LocationDto(
  val latitude: Double? = null,
  val longitude: Double? = null,
  val city: String? = null,
  val region: String? = null,
)
