package app.marketplace

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The marketplace API (base URL marketplace.vendor.example). Paths and parameters follow
 * the compiled form of this interface in the first commit.
 */
interface MarketplaceApi {
    @GET("api/stores")
    suspend fun getStores(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("categories") categories: String?,
        @Query("minPrice") minPrice: Double?,
        @Query("maxPrice") maxPrice: Double?,
        @Query("minRating") minRating: Double?,
        @Query("maxDistance") maxDistance: Double?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
    ): StoresResponse

    @GET("api/stores/{id}")
    suspend fun getStore(@Path("id") id: String): StoreDto

    @GET("api/stores/user/my-stores")
    suspend fun getMyStores(): List<StoreDto>

    @PUT("api/stores/{id}")
    suspend fun updateStore(@Path("id") id: String, @Body request: StoreAdminStoreUpdateBody): StoreDto

    /** limit comes before page here, unlike getStores and getOrders. */
    @GET("api/products")
    suspend fun getProducts(
        @Query("storeId") storeId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
    ): ProductsResponse

    /** Same path as getProducts, with the catalog's filters (related products of a category). */
    @GET("api/products")
    suspend fun getProducts(
        @Query("categoryId") category: String?,
        @Query("city") city: String?,
        @Query("deliveryMode") deliveryMode: String?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("minPrice") minPrice: Double?,
        @Query("maxPrice") maxPrice: Double?,
        @Query("search") search: String?,
    ): ProductsResponse

    /** Same path as getProducts, with pricing instead of categoryId and search (getProductsByPricing). */
    @GET("api/products")
    suspend fun getStoreProducts(
        @Query("storeId") storeId: String?,
        @Query("pricing") pricing: String?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
    ): ProductsResponse

    /** A store's products filtered by search, page before limit (store admin product list). */
    @GET("api/products")
    suspend fun searchProducts(
        @Query("storeId") storeId: String?,
        @Query("search") search: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
    ): ProductsResponse

    /** MarketplaceApi.java: DELETE api/products/{id}; the body is not read. */
    @DELETE("api/products/{id}")
    suspend fun deleteProduct(@Path("id") id: String): Unit

    @GET("api/products/{id}")
    suspend fun getProduct(@Path("id") id: String): ProductDto

    @POST("api/products")
    suspend fun createProduct(@Body request: StoreAdminProductCreateBody, @Query("pricing") pricing: String?): ProductDto

    @PUT("api/products/{id}")
    suspend fun updateProduct(
        @Path("id") id: String,
        @Body request: StoreAdminProductUpdateBody,
        @Query("pricing") pricing: String?,
    ): ProductDto

    @GET("api/categories")
    suspend fun getCategories(): List<CategoryDto>

    @GET("api/orders")
    suspend fun getOrders(
        @Query("storeId") storeId: String?,
        @Query("status") status: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
    ): StoreAdminOrdersResponse

    @GET("api/orders/my")
    suspend fun getMyOrders(@Query("trackingKey") trackingKey: String?): MyOrdersResponse

    @GET("api/orders/my/unpaid-pending")
    suspend fun getUnpaidPendingOrders(): UnpaidOrdersResponse

    @GET("api/orders/{id}")
    suspend fun getOrder(@Path("id") id: String): OrderDto

    @PATCH("api/orders/{id}")
    suspend fun updateOrder(@Path("id") id: String, @Body request: StoreAdminStatusBody): OrderDto

    /** The order id is the only input; the body is not read. */
    @PATCH("api/orders/{id}/cancel-by-client")
    suspend fun cancelOrderByClient(@Path("id") id: String): Unit

    @POST("api/orders/checkout/init")
    suspend fun initCheckout(@Body request: CheckoutInitRequestDto): CheckoutInitResponseDto

    @POST("api/orders/{id}/resume-payment")
    suspend fun resumePayment(@Path("id") id: String): ResumePaymentResponseDto

    @POST("api/orders/{id}/payment-confirm")
    suspend fun confirmPayment(@Path("id") id: String): CheckoutPaymentStatusResponseDto

    @POST("api/reviews")
    suspend fun createReview(@Body request: ReviewSubmitDto): ReviewCreatedDto

    /** Several files go in one call as a list of parts. */
    @Multipart
    @POST("api/upload")
    suspend fun uploadFiles(@Part parts: List<MultipartBody.Part>): StoreAdminUploadResponseDto

    @GET("api/settings/home-banner")
    suspend fun getHomeBanner(): HomeBannerDto

    @GET("api/settings/promo-blocks")
    suspend fun getPromoBlocks(): PromoBlocksResponse

    @GET("api/salt-carousel/rules")
    suspend fun getSaltCarouselRules(): SaltCarouselRulesDto

    @GET("api/salt-carousel/feed")
    suspend fun getSaltCarouselFeed(@Query("lat") lat: Double?, @Query("lng") lng: Double?): SaltCarouselFeedResponse

    @GET("api/filter-carousel/feed")
    suspend fun getFilterCarouselFeed(@Query("lat") lat: Double?, @Query("lng") lng: Double?): SaltCarouselFeedResponse

    @GET("api/analytics/dashboard")
    suspend fun getAnalyticsDashboard(@Query("period") period: String?, @Query("storeId") storeId: String?): StoreAdminDashboardDto
}
