/*
 * Turns a Retrofit HTTP error into an exception, taking its message from a JSON error body when
 * that parses and from SupportUtils otherwise.
 */
package app.billing

import app.support.SupportUtils
import retrofit2.HttpException as HttpResponse

fun HttpResponse.toBillingException(default: String): Exception {
    val payload = response?.errorBody?.readText()
    val error = runCatching { BillingJson.json.decodeFromString(BillingErrorDto.serializer(), payload.orEmpty()) }.getOrNull()
    // Only a 403 whose body code is DEVICE_LIMIT becomes DeviceLimitException.
    if (statusCode == 403 && error?.code == "DEVICE_LIMIT") return DeviceLimitException(error?.details ?: error?.error ?: "Лимит устройств по тарифу исчерпан")
    val message = error?.details ?: error?.error ?: SupportUtils.getErrorMessage(default, this)
    return Exception(message)
}
