/*
 * Describes a product as decoded by kotlinx.serialization. Only id, storeId, categoryId, name and
 * price are required; every other property has a default. storeId and categoryId go through
 * FlexibleMongoIdSerializer instead of the plain string serializer, and the key read for id is
 * _id.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class ProductDto(
    @kotlinx.serialization.SerialName("_id") val id: String,
    @Serializable(with = FlexibleMongoIdSerializer::class) val storeId: String,
    @Serializable(with = FlexibleMongoIdSerializer::class) val categoryId: String,
    val name: String,
    val description: String = "",
    val brand: String? = null,
    val model: String? = null,
    val price: Double,
    val originalPrice: Double? = null,
    val currency: String = "RUB",
    val stockQuantity: Int = 0,
    val unit: String = "шт",
    val mainImage: String? = null,
    val images: List<String> = emptyList(),
    val specifications: Map<String, String> = emptyMap(),
    val isAvailable: Boolean = true,
    val isFeatured: Boolean = false,
    val rating: Double = 0.0,
    val reviewCount: Int = 0,
    val createdAt: String? = null,
    val updatedAt: String? = null
) {
    /** Image for the product (main or first non-blank one from images). */
    val category: String get() = categoryId

    /**
     * Blank entries are skipped: mainImage " " with images ["", "a.jpg"] gives "a.jpg". The result
     * is null when no candidate is non-blank.
     */
    fun getDisplayImage(): String? = mainImage?.takeIf { it.isNotBlank() } ?: images.firstOrNull { it.isNotBlank() }
}
