/*
 * Serializable promo block where every field has a default, so decoding accepts input that omits
 * any key.
 */
package app.marketplace

import kotlinx.serialization.Serializable

/**
 * Unless decoded values replace them, defaults give a disabled block with link type none, image
 * layout, empty texts and no price.
 */
@Serializable
data class PromoBlockDto(
    val id: String? = null,
    val placement: String = "marketplace_home_footer",
    val sortOrder: Int = 0,
    val enabled: Boolean = false,
    val layout: String = "image",
    val imageUrl: String? = null,
    val title: String = "",
    val subtitle: String = "",
    val buttonLabel: String = "",
    val price: Double? = null,
    val originalPrice: Double? = null,
    val linkType: String = "none",
    val externalUrl: String? = null,
    val targetId: String? = null,
)
