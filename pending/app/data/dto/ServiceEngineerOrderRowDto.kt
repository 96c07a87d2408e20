/*
 * Decodes one order row in which id, title, start, status, price, duration and slug are required
 * and the rest default to null; customerId stays a raw JsonElement of any JSON shape.
 */
package app.data.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ServiceEngineerOrderRowDto(
  val id: String,
  val serviceTitle: String,
  val startAt: String,
  val endAt: String? = null,
  val status: String,
  val priceRub: Int,
  val durationMinutes: Int,
  val offeringSlug: String,
  val customerNote: String? = null,
  val serviceAddress: String? = null,
  val customerId: JsonElement? = null,
)
