/*
 * Holds a footer promotion's display and link settings; every field has a default, so decoded
 * input may omit any of them.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class FooterPromoDto(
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
