/*
 * Serializable analytics record; every field is nullable with a null default, so any key may be
 * absent when decoding.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceAnalyticsDto(
  val year: Int? = null,
  val month: Int? = null,
  val counts: ServiceAnalyticsCountsDto? = null,
  val revenueRub: Int? = null,
  val serviceMinutes: Int? = null,
  val heatmapWeekdayMinutes: List<Int>? = null,
)
