package app.data.dto

import kotlinx.serialization.Serializable

/**
 * Uses ServiceOfferingDtoSerializer, which maps id to the "_id" key.
 */
@Serializable(with = ServiceOfferingDtoSerializer::class)
data class ServiceOfferingDto(
  val id: String,
  val slug: String,
  val title: String,
  val durationMinutes: Int,
  val priceRub: Int,
  val active: Boolean? = null,
  val sortOrder: Int? = null,
  val guideTitle: String? = null,
  val guideMarkdown: String? = null,
) {
  /** The offering's line under its title in lists: its guide's title. */
  val description: String get() = guideTitle.orEmpty()
}
