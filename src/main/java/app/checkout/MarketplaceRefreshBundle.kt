/*
 * Carries one marketplace refresh in a single value: a home banner, promo blocks that may contain
 * nulls, categories, stores, all stores and products. PromoBlockDto is imported here as
 * BannerBlockDto.
 */
package app.checkout

import app.marketplace.CategoryDto
import app.marketplace.HomeBannerDto
import app.marketplace.PromoBlockDto as BannerBlockDto
import app.marketplace.ProductDto
import app.marketplace.StoreDto

internal data class MarketplaceRefreshBundle(
    val banner: HomeBannerDto,
    val promoBlocks: List<BannerBlockDto?>,
    val categories: List<CategoryDto>,
    val stores: List<StoreDto>,
    val allStores: List<StoreDto>,
    val products: List<ProductDto>
)
