/*
 * Serializable holder for the optional routing fields of a notification deep link. Every field
 * defaults to null, so a payload may carry any subset of them. Equality, hashing and the text form
 * are written by hand over all seven fields, so two links with the same field values compare equal
 * and can serve as map or set keys.
 */
package app.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garvabex.app.platform.notifications.AppNotificationDeepLink")
class AppNotificationDeepLink(
  val type: String? = null,
  val orderId: String? = null,
  val storeId: String? = null,
  val deviceId: String? = null,
  val deviceCode: String? = null,
  val screen: String? = null,
  val broadcastId: String? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppNotificationDeepLink) return false
    // Fields compare with ==, so two nulls count as equal, and the first differing field returns
    // false.
    if (type != other.type) return false
    if (orderId != other.orderId) return false
    if (storeId != other.storeId) return false
    if (deviceId != other.deviceId) return false
    if (deviceCode != other.deviceCode) return false
    if (screen != other.screen) return false
    if (broadcastId != other.broadcastId) return false
    return true
  }

  override fun hashCode(): Int {
    // A null field adds 0, and each later step multiplies by 31 before adding. For example, with
    // only type set the result is type.hashCode() times 31^6, wrapping on overflow.
    var result = type?.hashCode() ?: 0
    result = 31 * result + (orderId?.hashCode() ?: 0)
    result = 31 * result + (storeId?.hashCode() ?: 0)
    result = 31 * result + (deviceId?.hashCode() ?: 0)
    result = 31 * result + (deviceCode?.hashCode() ?: 0)
    result = 31 * result + (screen?.hashCode() ?: 0)
    result = 31 * result + (broadcastId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AppNotificationDeepLink(type=$type, orderId=$orderId, storeId=$storeId, " +
      "deviceId=$deviceId, deviceCode=$deviceCode, screen=$screen, broadcastId=$broadcastId)"
  }
}
