/*
 * Models one carousel feed entry as a required kind string plus an optional product, promo and
 * display texts, all defaulting to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class SaltCarouselFeedItemDto(
    val kind: String,
    val product: ProductDto? = null,
    val promo: SaltCarouselPromoDto? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val buttonLabel: String? = null,
    val imageUrl: String? = null,
)
