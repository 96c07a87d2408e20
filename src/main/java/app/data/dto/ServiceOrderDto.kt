/*
 * Holds an order whose id is serialized under the key _id. id, serviceTitle, startAt, status and
 * priceRub have no defaults, while the remaining eight properties are nullable and default to
 * null.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ServiceOrderSerializer::class)
data class ServiceOrderDto(
  @SerialName(value = "_id") val id: String,
  val serviceTitle: String,
  val startAt: String,
  val endAt: String? = null,
  val status: String,
  val priceRub: Int,
  val engineerPhotoUrl: String? = null,
  val engineerDisplayTitle: String? = null,
  val customerNote: String? = null,
  val offeringSlug: String? = null,
  val durationMinutes: Int? = null,
  val paymentUrl: String? = null,
  val paymentStatus: String? = null,
) {
  companion object
}
