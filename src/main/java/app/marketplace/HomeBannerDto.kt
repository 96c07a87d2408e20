/*
 * Home banner data in which every field is optional and defaults to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class HomeBannerDto(
    val imageUrl: String? = null,
    val link: String? = null,
    val remainderColor: String? = null,
    val remainderGradient: BannerGradientDto? = null,
)
