package app.billing

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** Error body of the billing API, e.g. {"code":"DEVICE_LIMIT","error":"...","details":"..."}. */
@Serializable
data class BillingErrorDto(
    val code: String? = null,
    val error: String? = null,
    val details: String? = null,
)

/** The tariff's device limit is reached (HTTP 403 with code DEVICE_LIMIT). */
class DeviceLimitException(message: String) : Exception(message)

object BillingJson {
    val json: Json = Json(builderAction = JsonSettings)
}
