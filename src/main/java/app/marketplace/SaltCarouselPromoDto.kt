/*
 * Describes one carousel promo: its text, image, prices and link target. Every field is nullable
 * and defaults to null, so any subset of the keys may appear in input.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class SaltCarouselPromoDto(
    val enabled: Boolean? = null,
    val layout: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val buttonLabel: String? = null,
    val price: Double? = null,
    val originalPrice: Double? = null,
    val linkType: String? = null,
    val externalUrl: String? = null,
    val targetId: String? = null,
)
