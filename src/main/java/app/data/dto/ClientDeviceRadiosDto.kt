/*
 * Pair of required strings whose wire format comes from ClientDeviceRadiosDtoSerializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ClientDeviceRadiosDtoSerializer::class)
data class ClientDeviceRadiosDto(
  val bluetooth: String,
  val wifi: String,
)
