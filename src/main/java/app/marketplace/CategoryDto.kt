package app.marketplace

import kotlinx.serialization.Serializable

/**
 * Category record for kotlinx.serialization; id maps to the "_id" key, and only id and name are
 * required.
 */
@Serializable
data class CategoryDto(
  @kotlinx.serialization.SerialName("_id") val id: String,
  val name: String,
  val description: String? = null,
  val icon: String? = null,
  val image: String? = null,
  val parentCategoryId: String? = null,
  val isActive: Boolean? = true,
  val sortOrder: Int? = null,
)
