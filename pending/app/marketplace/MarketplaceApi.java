/*
 * Declares the marketplace's remote calls for stores, products, orders, payments, reviews,
 * uploads, analytics, settings and carousel feeds. Each method pairs an annotated relative path
 * under "api/" with annotated parameters for path segments, named values or a request body. Every
 * method returns Object and takes a pf.d_2 as its last parameter, bounded by the expected DTO.
 * That is the shape Kotlin gives suspend functions, so Kotlin callers get the DTO as the call's
 * result. The interface holds no state.
 */
package app.marketplace;

import java.util.List;

public interface MarketplaceApi {
    /**
     * The {id} in each path matches the name passed to the id parameter's annotation, here and in
     * every other {id} path in this interface.
     */
    @sh.p_2("api/stores/{id}")
    Object updateStore(
            @sh.s_2("id") String id,
            @sh.a_2 UpdateStoreRequest request,
            pf.d_2<? super StoreDto> continuation);

    /**
     * Shares its path with getProduct and deleteProduct, and only the method annotation tells the
     * three apart. The pricing value is sent as a separately annotated named value beside the
     * body, as in createProduct.
     */
    @sh.p_2("api/products/{id}")
    Object updateProduct(
            @sh.s_2("id") String id,
            @sh.a_2 UpdateProductRequest request,
            @sh.t_2("pricing") String pricing,
            pf.d_2<? super ProductDto> continuation);

    /**
     * All nine filter and paging values are boxed types, so a caller may pass null for any of
     * them.
     */
    @sh.f_2("api/stores")
    Object getStores(
            @sh.t_2("lat") Double lat,
            @sh.t_2("lng") Double lng,
            @sh.t_2("categories") String categories,
            @sh.t_2("minPrice") Double minPrice,
            @sh.t_2("maxPrice") Double maxPrice,
            @sh.t_2("minRating") Double minRating,
            @sh.t_2("maxDistance") Double maxDistance,
            @sh.t_2("page") Integer page,
            @sh.t_2("limit") Integer limit,
            pf.d_2<? super StoresResponse> continuation);

    @sh.o_2("api/orders/{id}/resume-payment")
    Object resumePayment(
            @sh.s_2("id") String id,
            pf.d_2<? super ResumePaymentResponse> continuation);

    @sh.f_2("api/products/{id}")
    Object getProduct(
            @sh.s_2("id") String id,
            pf.d_2<? super ProductDto> continuation);

    @sh.f_2("api/categories")
    Object getCategories(pf.d_2<? super List<CategoryDto>> continuation);

    @sh.n_2("api/orders/{id}/cancel-by-client")
    Object cancelOrderByClient(
            @sh.s_2("id") String id,
            pf.d_2<? super CancelOrderResponse> continuation);

    @sh.b_2("api/products/{id}")
    Object deleteProduct(
            @sh.s_2("id") String id,
            pf.d_2<? super DeleteProductResponse> continuation);

    @sh.f_2("api/salt-carousel/rules")
    Object getSaltCarouselRules(pf.d_2<? super SaltCarouselRulesDto> continuation);

    @sh.f_2("api/orders")
    Object getOrders(
            @sh.t_2("storeId") String storeId,
            @sh.t_2("status") String status,
            @sh.t_2("page") Integer page,
            @sh.t_2("limit") Integer limit,
            pf.d_2<? super StoreAdminOrdersResponse> continuation);

    /**
     * The only method with two annotations, and the only one that takes a List of parts instead of
     * a single request object; callers build each part beforehand.
     */
    @sh.l_2
    @sh.o_2("api/upload")
    Object uploadFiles(
            @sh.q_2 List<ah.v0_2> parts,
            pf.d_2<? super StoreAdminUploadResponseDto> continuation);

    @sh.f_2("api/orders/my")
    Object getMyOrders(
            @sh.t_2("trackingKey") String trackingKey,
            pf.d_2<? super MyOrdersResponse> continuation);

    @sh.f_2("api/products")
    Object getProducts(
            @sh.t_2("storeId") String storeId,
            @sh.t_2("categoryId") String categoryId,
            @sh.t_2("search") String search,
            @sh.t_2("limit") Integer limit,
            @sh.t_2("page") Integer page,
            pf.d_2<? super ProductsResponse> continuation);

    @sh.o_2("api/orders/checkout/init")
    Object initCheckout(
            @sh.a_2 CheckoutInitRequest request,
            pf.d_2<? super CheckoutInitResponse> continuation);

    @sh.f_2("api/stores/{id}")
    Object getStore(
            @sh.s_2("id") String id,
            pf.d_2<? super StoreDto> continuation);

    @sh.f_2("api/stores/user/my-stores")
    Object getMyStores(pf.d_2<? super List<StoreDto>> continuation);

    @sh.o_2("api/orders/{id}/payment-confirm")
    Object confirmPayment(
            @sh.s_2("id") String id,
            pf.d_2<? super PaymentConfirmResponse> continuation);

    @sh.f_2("api/settings/home-banner")
    Object getHomeBanner(pf.d_2<? super HomeBannerDto> continuation);

    @sh.f_2("api/settings/promo-blocks")
    Object getPromoBlocks(pf.d_2<? super PromoBlocksDto> continuation);

    @sh.f_2("api/orders/{id}")
    Object getOrder(
            @sh.s_2("id") String id,
            pf.d_2<? super OrderDto> continuation);

    @sh.f_2("api/salt-carousel/feed")
    Object getSaltCarouselFeed(
            @sh.t_2("lat") Double lat,
            @sh.t_2("lng") Double lng,
            pf.d_2<? super SaltCarouselFeedResponse> continuation);

    /**
     * Takes the same lat and lng as getSaltCarouselFeed and returns the same
     * SaltCarouselFeedResponse type; only the path differs.
     */
    @sh.f_2("api/filter-carousel/feed")
    Object getFilterCarouselFeed(
            @sh.t_2("lat") Double lat,
            @sh.t_2("lng") Double lng,
            pf.d_2<? super SaltCarouselFeedResponse> continuation);

    /**
     * Shares its method annotation with cancelOrderByClient. It targets the order path itself and
     * sends an UpdateOrderRequest body, while the cancel call sends no body.
     */
    @sh.n_2("api/orders/{id}")
    Object updateOrder(
            @sh.s_2("id") String id,
            @sh.a_2 UpdateOrderRequest request,
            pf.d_2<? super OrderDto> continuation);

    @sh.o_2("api/reviews")
    Object createReview(
            @sh.a_2 CreateReviewRequest request,
            pf.d_2<? super ReviewDto> continuation);

    @sh.f_2("api/analytics/dashboard")
    Object getAnalyticsDashboard(
            @sh.t_2("period") String period,
            @sh.t_2("storeId") String storeId,
            pf.d_2<? super StoreAdminDashboardDto> continuation);

    @sh.f_2("api/orders/my/unpaid-pending")
    Object getUnpaidPendingOrders(pf.d_2<? super UnpaidOrdersResponse> continuation);

    @sh.o_2("api/products")
    Object createProduct(
            @sh.a_2 CreateProductRequest request,
            @sh.t_2("pricing") String pricing,
            pf.d_2<? super ProductDto> continuation);

    /**
     * Shares "api/products" with getProducts and createProduct, sending pricing where getProducts
     * sends categoryId and search. Both listings take limit before page, unlike getStores and
     * getOrders, so positional callers must not swap them.
     */
    @sh.f_2("api/products")
    Object getProductsByPricing(
            @sh.t_2("storeId") String storeId,
            @sh.t_2("pricing") String pricing,
            @sh.t_2("limit") Integer limit,
            @sh.t_2("page") Integer page,
            pf.d_2<? super ProductsResponse> continuation);
}
