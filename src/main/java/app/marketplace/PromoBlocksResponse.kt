/*
 * Wraps promo blocks; a payload without a blocks key decodes to an empty list.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class PromoBlocksResponse(
    val blocks: List<PromoBlockDto> = emptyList()
)
