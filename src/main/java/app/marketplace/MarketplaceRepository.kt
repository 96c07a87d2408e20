/*
 * Turns calls on the injected MarketplaceApi into suspend functions that unwrap each response
 * envelope into a plain list or DTO. Failure handling differs by method: promo blocks fall back to
 * an empty list, the home banner falls back to a default DTO, getStore returns a Result, and every
 * other method lets exceptions reach the caller. The api is the only state, and each method makes
 * one request. The image upload builds its multipart parts before that request, and
 * searchSuggestions and uploadProductImages can return early without one.
 */
package app.marketplace

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class MarketplaceRepository(
    val api: MarketplaceApi,
) {
    /**
     * Passes null as the only argument to getMyOrders and returns its orders.
     */
    suspend fun fetchStoreCatalog(): List<OrderDto> =
        api.getMyOrders(null).orders

    suspend fun fetchUnpaidOrders(): List<OrderDto> =
        api.getUnpaidPendingOrders().orders

    /**
     * Any throwable from the request gives an empty list, so callers cannot tell a failure from
     * having no promo blocks.
     */
    suspend fun fetchOrders(): List<PromoBlockDto> =
        runCatching { api.getPromoBlocks().blocks }.getOrDefault(emptyList())

    suspend fun getStore(storeId: String): Result<StoreDto> =
        runCatching { api.getStore(storeId) }

    suspend fun fetchProduct(productId: String): ProductDto = api.getProduct(productId)

    /** Posts a review of the product: rating 1..5 and an optional comment. */
    suspend fun sendReview(product: ProductDto, rating: Int, comment: String): ReviewCreatedDto =
        api.createReview(ReviewSubmitDto(product.storeId, product.id, comment.takeIf { it.isNotBlank() }, rating))

    /** One page of a store's products (api/products?storeId=..&limit=..&page=..). */
    suspend fun fetchProducts(storeId: String, limit: Int, page: Int): List<ProductDto> =
        api.getProducts(storeId, null, null, limit, page).products

    /**
     * Sends the fixed "store" argument and asks only for page 1 with limit 100.
     */
    suspend fun fetchStoreProducts(storeId: String): List<ProductDto> =
        api.getStoreProducts(storeId, "store", 100, 1).products

    /**
     * A blank storeId becomes null, but categoryId and search are forwarded even if blank; note
     * that getProducts takes limit before page.
     */
    suspend fun searchProducts(
        categoryId: String? = null,
        search: String? = null,
        storeId: String? = null,
        page: Int? = null,
        limit: Int? = null,
    ): List<ProductDto> =
        api.getProducts(
            storeId?.takeIf(String::isNotBlank),
            categoryId,
            search,
            limit,
            page,
        ).products

    /**
     * Categories are joined with commas, e.g. ["a","b"] gives "a,b"; a null or empty list sends
     * null instead of an empty string.
     */
    suspend fun fetchCatalogPage(
        latitude: Double? = null,
        longitude: Double? = null,
        categories: List<String>? = null,
        page: Int? = null,
        limit: Int? = null,
    ): List<StoreDto> =
        api.getStores(
            latitude,
            longitude,
            categories?.joinToString(",").orEmpty().takeIf { it.isNotEmpty() },
            null,
            null,
            null,
            null,
            page,
            limit,
        ).stores

    /**
     * Feed items whose toDeviceListItem returns null are dropped.
     */
    suspend fun fetchStoreLocations(latitude: Double?, longitude: Double?): List<DeviceListItem> =
        api.getFilterCarouselFeed(latitude, longitude).items.mapNotNull { it.toDeviceListItem() }

    suspend fun fetchNearbyPoints(latitude: Double?, longitude: Double?): List<DeviceListItem> =
        api.getSaltCarouselFeed(latitude, longitude).items.mapNotNull { it.toDeviceListItem() }

    /**
     * Any failure yields a default-constructed HomeBannerDto.
     */
    suspend fun fetchPaymentStatus(): HomeBannerDto =
        runCatching { api.getHomeBanner() }.getOrDefault(HomeBannerDto())

    suspend fun searchSuggestions(query: String): List<String> {
        val q = query.trim()
        // Short queries make no request: " a " trims to "a", length 1, and returns empty.
        if (q.length < 2) return emptyList()
        // Asks for six products; blank and repeated names are removed, so fewer than six
        // suggestions can come back.
        return api.getProducts(null, null, q, 6, 1).products
            .map { it.name }
            .filter { it.isNotBlank() }
            .distinct()
            .take(6)
    }

    suspend fun uploadProductImages(bytesList: List<ByteArray>): List<String> {
        // Empty input returns at once without calling the upload endpoint.
        if (bytesList.isEmpty()) return emptyList()
        val parts = ArrayList<MultipartBody.Part>(bytesList.size).let { parts ->
            bytesList.forEachIndexed { index, bytes ->
                val filename = "product_${index}.jpg"
                // Each part is labelled image/jpeg, named product_0.jpg, product_1.jpg and so on,
                // and sent under the same form field "images".
                val image = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
                parts.add(
                    MultipartBody.Part.createFormData("images", filename, image),
                )
            }
            parts
        }

        val response = api.uploadFiles(parts)
        // Only non-null, non-blank URLs are kept; the rest are skipped silently.
        val uploaded = response.files
            .mapNotNull { file -> file.url?.takeIf { it.isNotBlank() } }

        // Throws only when no URL survives, with the server error or a fixed fallback message. If
        // three images go up and one URL comes back, that one URL is returned without error.
        if (uploaded.isEmpty()) {
            throw IllegalStateException(response.error ?: "Файлы не загружены")
        }

        return uploaded
    }
}
