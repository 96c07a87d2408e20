package app.util

import app.support.SupportUtils

/** Image links of marketplace products and offers, resolved as the marketplace serves them. */
object ImageUrls {
    fun resolve(url: String?): String? = SupportUtils.resolveMarketplaceUrl(url)
}
