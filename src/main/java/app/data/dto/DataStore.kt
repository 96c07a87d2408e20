package app.data.dto

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service booking and service engineer endpoints, relative to the API base URL. Calls whose
 * answer carries nothing the app reads return the raw body, which the caller closes.
 */
interface DataStore {
    /** Engineers, optionally filtered by status and by distance from a point. */
    @GET("service/engineers")
    suspend fun v(
        @Query("status") status: String?,
        @Query("distance") distance: String?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
    ): List<ServiceEngineerDto>

    @GET("service/availability")
    suspend fun f(
        @Query("engineerId") engineerId: String,
        @Query("date") date: String,
        @Query("durationMinutes") durationMinutes: Int,
    ): ServiceAvailabilityResponseDto

    @POST("service/orders/{id}/subscribe")
    suspend fun r(@Path("id") id: String): ResponseBody

    @GET("service/orders/{id}/act")
    suspend fun d(@Path("id") id: String): ActPdfResponseDto

    @PUT("service/engineer/orders/{id}/checklist")
    suspend fun t(@Path("id") id: String, @Body body: EngineerChecklistPutRequestDto): ResponseBody

    @POST("service/engineer/orders/{id}/escalate")
    suspend fun q(@Path("id") id: String, @Body body: EngineerEscalateRequestDto): ResponseBody

    @PUT("service/engineer/orders/{id}/invoice")
    suspend fun m(@Path("id") id: String, @Body body: EngineerInvoicePutRequestDto): ResponseBody

    @PUT("service/engineer/orders/{id}/comments")
    suspend fun p(@Path("id") id: String, @Body body: EngineerOrderCommentsRequestDto): ResponseBody

    @PUT("service/engineer/orders/{id}/status")
    suspend fun a(@Path("id") id: String, @Body body: EngineerOrderStatusRequestDto): ResponseBody

    @POST("service/engineer/orders/{id}/propose-reschedule")
    suspend fun z(@Path("id") id: String, @Body body: EngineerProposeRescheduleRequestDto): ResponseBody

    @POST("service/engineer/orders/{id}/quick-reply")
    suspend fun u(@Path("id") id: String, @Body body: EngineerQuickReplyRequestDto): ResponseBody

    @POST("service/orders/{id}/cancel")
    suspend fun N(@Path("id") id: String): ResponseBody

    @POST("service/orders/{id}/pay")
    suspend fun g(@Path("id") id: String): ResponseBody

    @POST("service/notices")
    suspend fun F(@Body body: ServiceNoticeRequestDto): ResponseBody

    @POST("service/orders/{id}/reschedule/respond")
    suspend fun E(@Path("id") id: String, @Body body: ServiceRescheduleRespondRequestDto): ResponseBody

    @Multipart
    @POST("service/engineer/photo")
    suspend fun O(@Part image: MultipartBody.Part): EngineerPhotoUploadResponseDto

    @Multipart
    @POST("service/engineer/orders/{id}/checklist/photos")
    suspend fun D(
        @Path("id") id: String,
        @Part("kind") kind: RequestBody,
        @Part image: MultipartBody.Part,
    ): ChecklistPhotoUploadResponseDto

    @POST("service/push-token/unregister")
    suspend fun unregisterPushToken(@Body body: ServicePushTokenRequestDto): ResponseBody

    @POST("service/push-token")
    suspend fun registerPushToken(@Body body: ServicePushTokenRequestDto): ResponseBody

    @POST("service/client-report")
    suspend fun sendReport(@Body body: ClientDeviceReportDto): ResponseBody

    @GET("service/engineer/settings")
    suspend fun engineerSettings(): ServiceEngineerSettingsDto

    @GET("service/engineer/settings")
    suspend fun fetchEngineerSettings(): ServiceEngineerSettingsDto

    @GET("service/engineer/settings")
    suspend fun getServiceEngineerSettings(): ServiceEngineerSettingsDto

    @PUT("service/engineer/settings")
    suspend fun saveEngineerSettings(@Body body: EngineerSettingsPutRequestDto): ServiceEngineerSettingsDto

    /** Asks for the deposit's payment: the page to pay it on, or that it is already held. */
    @POST("service/engineer/deposit/checkout")
    suspend fun depositCheckout(): ServiceEngineerDepositCheckoutDto

    @GET("service/engineer/analytics")
    suspend fun analytics(@Query("year") year: Int, @Query("month") month: Int): ServiceAnalyticsDto

    @GET("service/engineer/analytics")
    suspend fun fetchAnalytics(@Query("year") year: Int, @Query("month") month: Int): ServiceAnalyticsDto

    @GET("service/engineer/orders")
    suspend fun orders(): List<ServiceEngineerOrderRowDto>

    @GET("service/engineer/orders/{id}")
    suspend fun orderDetail(@Path("id") id: String): ServiceOrderDetailDto

    @GET("service/orders/{id}/messages")
    suspend fun messages(@Path("id") orderId: String): List<ServiceOrderMessageDto>

    @POST("service/orders/{id}/messages")
    suspend fun sendMessage(@Path("id") orderId: String, @Body body: ServiceOrderMessageRequestDto): ServiceOrderMessageDto

    @GET("service/engineer/offerings")
    suspend fun fetchServices(): List<ServiceOfferingDto>

    @POST("service/engineer/offerings")
    suspend fun createServiceOffering(@Body body: ServiceOfferingCreateRequestDto): ServiceOfferingDto

    @PUT("service/engineer/offerings/{id}")
    suspend fun updateServiceOffering(@Path("id") id: String, @Body body: ServiceOfferingUpdateRequestDto): ServiceOfferingDto

    /** The engineer's orders and calendar blocks of one month ("yyyy-MM"). */
    @GET("service/engineer/calendar")
    suspend fun engineerCalendar(@Query("month") month: String): EngineerCalendar

    /** One of the customer's own orders. */
    @GET("service/orders/{id}")
    suspend fun customerOrderDetail(@Path("id") id: String): ServiceOrderDetailDto

    @PUT("service/preferences")
    suspend fun updatePreferences(@Body body: ServicePreferencesUpdateRequestDto): ResponseBody

    // The customer's order and its chat under the names the booking coroutines call.
    @GET("service/orders/{id}")
    suspend fun fetchOrderDetail(@Path("id") id: String): ServiceOrderDetailDto

    @GET("service/orders/{id}/messages")
    suspend fun fetchMessages(@Path("id") orderId: String): List<ServiceOrderMessageDto>

    // The customer's booking screen (ChatViewModel).

    @GET("service/orders")
    suspend fun myOrders(): List<ServiceOrderDto>

    /** The client's own service requests ("заявки"), the same call as [myOrders]. */
    @GET("service/orders")
    suspend fun fetchRequests(): List<ServiceOrderDto>

    /** The customer's orders once more, under the name the list loaders call (LoadListCoroutine, OrderLoader). */
    @GET("service/orders")
    suspend fun fetchList(): List<ServiceOrderDto>

    @GET("service/orders/{id}")
    suspend fun fetchOrder(@Path("id") id: String): ServiceOrderDto

    @GET("service/offerings")
    suspend fun offerings(): List<ServiceOfferingDto>

    @GET("service/engineers")
    suspend fun fetchEngineers(): List<ServiceEngineerDto>

    @GET("service/preferences")
    suspend fun fetchPreferences(): ServicePreferencesResponseDto

    @GET("service/offerings/{id}/guide")
    suspend fun getGuide(@Path("id") offeringId: String): ServiceOfferingGuideDto

    @POST("service/orders")
    suspend fun createOrder(@Body body: ServiceCreateOrderRequestDto): ServiceOrderDto

    @POST("service/orders/{id}/review")
    suspend fun postReview(@Path("id") id: String, @Body body: ServiceReviewRequestDto): ResponseBody

    /** The engineer's report on the order being worked on (SaveEntryAction sends no order id). */
    @PUT("service/engineer/report")
    suspend fun save(@Body body: ServiceOrderDetailDtoBody)
}
