/*
 * Turns incoming FCM pushes into local notification state. `regen_live` messages only update or
 * clear the ongoing regeneration notification in RegenLiveManager, keyed by device code, and then
 * return. Chat messages whose sender matches the userId stored in encrypted prefs are dropped.
 * Every other push is added once to NotificationInbox under an id built from its data fields. It
 * is then shown through NotificationHelper with inbox storage turned off, so it is not added a
 * second time. Store-order pushes also emit an analytics event, and admin broadcasts are marked
 * delivered in the background; onNewToken stores the token and then queues its registration.
 */
package com.garvabex.app.platform.notifications

import android.os.SystemClock
import android.util.Log
import app.push.AnalyticsEvent
import app.push.Analytics
import app.push.AppNotificationCategory
import app.push.AppNotificationDeepLink
import app.push.NotificationHelper
import app.push.NotificationInbox
import app.push.RegenLiveManager
import app.sync.MasterKeyBuilder
import com.garvabex.app.support.UserSession
import com.garvabex.app.support.EncryptedPrefs
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlowXFirebaseMessagingService : FirebaseMessagingService() {
    private val logTag = "FlowXPush"

    override fun onMessageReceived(message: RemoteMessage) {
        Log.i(logTag, "FCM message received messageId=${message.messageId} dataKeys=${message.data.keys}")

        // ── Regen-Live: обновляем ongoing-уведомление регенерации устройства.
        // Сообщения этого типа в общий путь уведомлений не попадают.
        if (message.data["type"] == "regen_live") {
            // A missing or blank deviceCode skips the update, but the return below still keeps the
            // message out of the general path.
            val code = message.data["deviceCode"]?.trim().orEmpty()
            if (code.isNotEmpty()) {
                val regenLiveManager = RegenLiveManager(applicationContext)
                // An "end" event clears under the same lock that guards updates and reads no other
                // fields.
                if (message.data["event"] == "end") {
                    synchronized(RegenLiveManager.lock) { regenLiveManager.clear(code) }
                    return
                }
                val deviceId = message.data["deviceId"].orEmpty()
                val deviceName = message.data["deviceName"].orEmpty()
                val stageTitle = message.data["stageTitle"].orEmpty()
                // A non-numeric remainingMs parses to null and is handled like an absent one, so
                // the known end time is kept.
                val remainingMs = message.data["remainingMs"]?.toLongOrNull()
                // Весь read-modify-write — под локом.
                synchronized(RegenLiveManager.lock) {
                    val codeKey = code.trim()
                    if (codeKey.isEmpty()) return
                    // Elapsed realtime keeps counting when the wall clock is changed, and stored
                    // end times are compared against it.
                    val nowElapsed = SystemClock.elapsedRealtime()
                    val existing = RegenLiveManager.liveStates[codeKey]
                    // Если remainingMs не пришёл, сохраняем известное время окончания.
                    val endElapsed = when {
                        remainingMs != null && remainingMs > 0 -> nowElapsed + remainingMs
                        remainingMs == null && existing != null ->
                            existing.endElapsed?.takeIf { it > nowElapsed }
                        else -> null
                    }
                    // True when the server sends remainingMs ≤ 0, or when the stored end has
                    // passed and no new end was derived. Example: stored end 990,000, now
                    // 1,000,000, no remainingMs → finished.
                    val isExpired = remainingMs?.let { it <= 0 } == true ||
                        ((existing?.endElapsed?.let { it <= nowElapsed }) == true && endElapsed == null)

                    // Blank device names and stage titles fall back to the fixed Russian defaults.
                    regenLiveManager.notify(
                        deviceId = deviceId,
                        code = codeKey,
                        title = deviceName.trim().ifEmpty { "Клапан" },
                        stage = stageTitle.trim().ifEmpty { "Идёт регенерация" },
                        endElapsed = endElapsed,
                        finished = isExpired,
                    )
                }
            }
            return
        }

        // ── Service Chat Message suppression ──────────────────────────────────
        // If the sender is the current user, skip creating a local notification.
        if (message.data["type"] == "service_chat_message") {
            val senderId = message.data["senderId"]?.trim().orEmpty()
            // The key must be set up and built before the encrypted prefs can be opened with it.
            val keyBuilder = MasterKeyBuilder(applicationContext)
            keyBuilder.setup()
            val prefs = EncryptedPrefs.get(
                applicationContext,
                "flowx_secure_prefs",
                keyBuilder.build(),
            )
            val currentUserId = prefs.getString("userId", null)?.trim().orEmpty()
            // A missing id on either side never suppresses the notification; only an exact,
            // trimmed match does.
            if (senderId.isNotEmpty() && currentUserId.isNotEmpty() && senderId == currentUserId) {
                Log.i(logTag, "skip chat notification: own message (senderId=$senderId)")
                return
            }
        }

        // The notification payload is preferred over data fields, and fixed texts are used when
        // both are missing.
        val title = message.notification?.title
            ?: message.data["title"]
            ?: "FlowX"
        val body = message.notification?.body
            ?: message.data["body"]
            ?: "Новое событие"
        // Falls back from orderId to the FCM messageId, then to the current millis, so it is never
        // null.
        val eventId = (
            message.data["orderId"]
                ?: message.messageId
                ?: System.currentTimeMillis().toString()
            )
        val data = message.data.mapValues { (_, mappedValue) -> mappedValue }
        // The helper supplies the inbox service below and later shows the notification. The inbox
        // id joins the non-blank trimmed type, orderId, broadcastId, deviceId and deviceCode with
        // "|". Example: "service_order_status|42", or "remote_<millis>" when all five are blank.
        val notificationHelper = NotificationHelper(applicationContext)

        // ── Add FCM push to NotificationInbox ──────
        NotificationInbox.add(
            inbox = notificationHelper.getService(),
            id = listOf(
                data["type"]?.trim().orEmpty(),
                data["orderId"]?.trim().orEmpty(),
                data["broadcastId"]?.trim().orEmpty(),
                data["deviceId"]?.trim().orEmpty(),
                data["deviceCode"]?.trim().orEmpty(),
            ).filter { it.isNotEmpty() }.joinToString("|").ifEmpty {
                "remote_${System.currentTimeMillis()}"
            },
            category = when (data["type"]?.trim()) {
                "marketplace_store_new_order", "marketplace_order_status" -> AppNotificationCategory.MARKETPLACE
                "service_new_order", "service_order_status", "service_chat_message" -> AppNotificationCategory.SERVICE
                "filter_cartridge_low" -> AppNotificationCategory.FILTER
                "salt_low_stock" -> AppNotificationCategory.SALT
                "regeneration_completed", "regeneration_started" -> AppNotificationCategory.REGENERATION
                "admin_broadcast" -> AppNotificationCategory.BROADCAST
                else -> if (data["deviceId"].isNullOrBlank() && data["deviceCode"].isNullOrBlank()) {
                    // For an unlisted type, any non-blank deviceId or deviceCode puts the push
                    // under DEVICE_STATUS instead. Example: type "x" with deviceCode "A1" gets
                    // inbox id "x|A1".
                    AppNotificationCategory.OTHER
                } else {
                    AppNotificationCategory.DEVICE_STATUS
                }
            },
            title = title,
            body = body,
            deepLink = AppNotificationDeepLink(
                type = data["type"]?.trim()?.ifBlank { null },
                orderId = data["orderId"]?.trim()?.ifBlank { null },
                storeId = data["storeId"]?.trim()?.ifBlank { null },
                deviceId = data["deviceId"]?.trim()?.ifBlank { null },
                deviceCode = data["deviceCode"]?.trim()?.ifBlank { null },
                screen = data["screen"]?.trim()?.ifBlank { null },
                broadcastId = data["broadcastId"]?.trim()?.ifBlank { null },
            ),
        )

        // Unlike the inbox id, this key uses untrimmed values, skips the device fields and always
        // ends with eventId. Example: type "service_order_status" with orderId "42" gives
        // "service_order_status|42|42", because eventId is also the orderId.
        val notificationKey = listOfNotNull(
            data["type"],
            data["orderId"],
            data["broadcastId"],
            eventId,
        )
            .joinToString("|")
            .ifBlank { "service_event_$eventId" }
        // The numeric id is the key's hash, so pushes with the same key get the same id. This
        // category mapping matches untrimmed types and has no DEVICE_STATUS branch, so unlisted
        // types always show as OTHER.
        notificationHelper.showNotification(
            id = notificationKey.hashCode(),
            inboxId = notificationKey,
            category = when (data["type"]) {
                "filter_cartridge_low" -> AppNotificationCategory.FILTER
                "salt_low_stock" -> AppNotificationCategory.SALT
                "regeneration_completed", "regeneration_started" -> AppNotificationCategory.REGENERATION
                "service_new_order", "service_order_status", "service_chat_message" -> AppNotificationCategory.SERVICE
                "marketplace_order_status", "marketplace_store_new_order" -> AppNotificationCategory.MARKETPLACE
                "admin_broadcast" -> AppNotificationCategory.BROADCAST
                else -> AppNotificationCategory.OTHER
            },
            title = title,
            body = body,
            data = data,
            // The push is already in the inbox under its own id (above): stored again under the
            // notification key, one push would be two inbox entries.
            addToInbox = false,
        )

        // Событие о новом заказе магазина в маркетплейсе.
        if (message.data["type"] == "marketplace_store_new_order") {
            // trySend does not suspend and its result is ignored, so an event the channel cannot
            // accept is not retried.
            Analytics.events.trySend(
                AnalyticsEvent(
                    eventName = "marketplace_store_new_order",
                    orderId = message.data["orderId"].orEmpty(),
                    storeId = message.data["storeId"]?.trim()?.ifBlank { null },
                ),
            )
        }

        // Mark admin_broadcast as delivered.
        if (message.data["type"] == "admin_broadcast") {
            val broadcastId = message.data["broadcastId"]?.trim().orEmpty()
            if (broadcastId.isNotEmpty()) {
                // Runs in a new IO scope that is not tied to the service, so onMessageReceived
                // returns without waiting for the delivery report.
                CoroutineScope(Dispatchers.IO).launch {
                    markBroadcastPushDelivered(
                        context = applicationContext,
                        broadcastId = broadcastId,
                    )
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // Only the token length and its first 10 characters are logged.
        Log.i(logTag, "onNewToken len=${token.length} prefix=${token.take(10)}")
        // The token is stored before registration is queued, so the queued task runs after the new
        // token has been saved.
        UserSession.store(applicationContext, token)
        // Регистрируем новый токен в фоне.
        CoroutineScope(Dispatchers.IO).launch {
            app.sync.TaskRunner(applicationContext).enqueueTokenRegister()
        }
    }
}
