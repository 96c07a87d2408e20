/*
 * Optional gradient colors and angle, both null when absent.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class BannerGradientDto(
    val colors: List<String>? = null,
    val angle: Double? = null,
)
