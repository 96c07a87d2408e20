/*
 * Serializable feed wrapper whose items default to an empty list.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class SaltCarouselFeedResponse(
    val items: List<SaltCarouselFeedItemDto> = emptyList(),
)
