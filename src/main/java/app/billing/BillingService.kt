/*
 * Wraps each BillingApi call in a suspend method that turns a retrofit HttpException, imported as
 * o_2, into a plain Exception with a user-facing message. Each method passes its own fallback text
 * to toBillingException and reuses that text when the derived message is null. Only o_2 is caught,
 * so any other exception from the api, including coroutine cancellation, passes through unchanged.
 */
package app.billing

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import retrofit2.HttpException as o_2

// HTTP failures are rethrown as a plain Exception carrying the derived message, or the fallback text.
@OptIn(ExperimentalSerializationApi::class)
class BillingService(val api: BillingApi) {
    /**
     * Because this is expression-bodied with try, the return type is whatever api.cancelAutoRenew
     * returns, and the catch branch only throws.
     */
    suspend fun cancelAutoRenew() =
        try {
            api.cancelAutoRenew(EmptyRequest())
        } catch (error: o_2) {
            // toBillingException is used only for its message. The exception it builds is dropped
            // and a new Exception is thrown, so the HTTP error is not attached as the cause.
            val message = error.toBillingException("Не удалось отключить автопродление").message
            throw Exception(message ?: "Не удалось отключить автопродление")
        }

    suspend fun startPayment(
        planId: String,
        interval: String,
        autoRenewConsent: Boolean,
    ): BillingCheckoutDto {
        try {
            return api.startPayment(
                BillingCheckoutRequest(
                    planId = planId,
                    interval = interval,
                    autoRenewConsent = autoRenewConsent,
                )
            )
        } catch (error: o_2) {
            val message = error.toBillingException("Не удалось начать оплату").message
            throw Exception(message ?: "Не удалось начать оплату")
        }
    }

    suspend fun selectDevice(deviceId: String): DeviceChoiceResultDto {
        try {
            return api.selectDevice(BillingChooseDeviceRequest(deviceId))
        } catch (error: o_2) {
            val message = error.toBillingException("Не удалось выбрать устройство").message
            throw Exception(message ?: "Не удалось выбрать устройство")
        }
    }

    suspend fun checkPayment(paymentId: String): BillingCheckoutDto {
        try {
            return api.checkPayment(paymentId)
        } catch (error: o_2) {
            val message = error.toBillingException("Не удалось проверить оплату").message
            throw Exception(message ?: "Не удалось проверить оплату")
        }
    }

    suspend fun requestRefund() =
        try {
            api.requestRefund(EmptyRequest())
        } catch (error: o_2) {
            val message = error.toBillingException("Не удалось оформить возврат").message
            throw Exception(message ?: "Не удалось оформить возврат")
        }

    suspend fun unbindCard() =
        try {
            api.unbindCard(EmptyRequest())
        } catch (error: o_2) {
            val message = error.toBillingException("Не удалось отвязать карту").message
            throw Exception(message ?: "Не удалось отвязать карту")
        }

    companion object {
        /**
         * ignoreUnknownKeys lets extra keys in input be skipped, and explicitNulls=false leaves
         * null properties out on encoding and lets missing nullable properties decode as null.
         */
        private val json =
            Json {
                ignoreUnknownKeys = true
                explicitNulls = false
            }
    }
}
