package app.billing

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Tariffs and billing on the service API (base URL .../api/, as AuthApi's "auth/..." paths).
 * BillingService wraps the payment calls; the app notice and update check are read directly.
 */
interface BillingApi {
    @GET("billing/me")
    suspend fun getMe(): BillingMeDto

    @GET("billing/catalog")
    suspend fun getCatalog(): BillingCatalogDto

    @POST("billing/checkout")
    suspend fun startPayment(@Body request: BillingCheckoutRequest): BillingCheckoutDto

    @GET("billing/payments/{id}")
    suspend fun checkPayment(@Path("id") paymentId: String): BillingCheckoutDto

    @POST("billing/choose-device")
    suspend fun selectDevice(@Body request: BillingChooseDeviceRequest): DeviceChoiceResultDto

    /** The account actions answer with the updated billing state. */
    @POST("billing/cancel-auto-renew")
    suspend fun cancelAutoRenew(@Body request: EmptyRequest): BillingMeDto

    @POST("billing/refund")
    suspend fun requestRefund(@Body request: EmptyRequest): BillingMeDto

    @POST("billing/unbind-card")
    suspend fun unbindCard(@Body request: EmptyRequest): BillingMeDto

    @GET("app/notice")
    suspend fun getAppNotice(): AppNoticeDto

    @GET("app/update")
    suspend fun checkForUpdate(
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("clientId") clientId: String?,
    ): AppUpdateDto
}
