package app.marketplace

/**
 * One card of the salt and filter carousels: a product, a promo or a call to action.
 */
sealed class DeviceListItem

/**
 * Maps a feed item by its kind. An unknown kind, or a kind without the data its card needs, gives
 * null, so the caller drops it.
 */
fun SaltCarouselFeedItemDto.toDeviceListItem(): DeviceListItem? = when (kind) {
    "product" -> product?.let { ProductHolder(it) }
    "promo" -> promo?.let {
        Promo(
            FooterPromoDto(
                enabled = it.enabled ?: false,
                layout = it.layout ?: "image",
                imageUrl = it.imageUrl,
                title = it.title.orEmpty(),
                subtitle = it.subtitle.orEmpty(),
                buttonLabel = it.buttonLabel.orEmpty(),
                price = it.price,
                originalPrice = it.originalPrice,
                linkType = it.linkType ?: "none",
                externalUrl = it.externalUrl,
                targetId = it.targetId,
            )
        )
    }
    "cta" -> if (title != null && subtitle != null && buttonLabel != null) {
        MarketplaceCta(title, subtitle, buttonLabel, imageUrl)
    } else {
        null
    }
    else -> null
}
