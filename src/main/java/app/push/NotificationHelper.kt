/*
 * Posts a high-priority system notification and can also record it in the notification inbox. The
 * channel is created on first use. On Android 13 and later, without POST_NOTIFICATIONS, the method
 * returns before it touches the inbox. The inbox comes from the constructor or else from the app
 * container. The payload keys type, orderId, storeId, broadcastId and screen decide which extras
 * the tap Intent to MainActivity carries.
 */
package app.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.di.AppContainer
import com.garvabex.app.MainActivity
import com.garvabex.app.R

class NotificationHelper(
    private val context: Context,
    private val service: NotificationInbox? = null,
) {
    /**
     * Uses the inbox passed to the constructor if there is one; otherwise looks it up in the
     * container through the application context on every call.
     */
    fun getService(): NotificationInbox {
        return service ?: AppContainer.getInstance(context.applicationContext).notificationInbox
    }

    /**
     * id is the system notification id and also the PendingIntent request code; inboxId keys the
     * inbox entry on its own. If addToInbox is false, nothing is recorded, but the badge count is
     * still read from the inbox.
     */
    fun showNotification(
        id: Int,
        inboxId: String,
        category: AppNotificationCategory,
        title: String,
        body: String,
        data: Map<String, String> = emptyMap(),
        deepLink: AppNotificationDeepLink? = null,
        addToInbox: Boolean = true,
    ) {
        val payload = data
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creates the channel only when it is missing, so an existing channel keeps its current
        // settings.
        if (nm.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
            val ch = NotificationChannel(
                DEFAULT_CHANNEL_ID,
                "FlowX",
                NotificationManager.IMPORTANCE_HIGH,
            ).apply { description = "События устройств FlowX" }
            nm.createNotificationChannel(ch)
        }
        // Returning here skips both the inbox entry and the system notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        // If no deepLink is passed, one is built from the payload, and any missing key becomes a
        // null field.
        if (addToInbox) {
            NotificationInbox.add(
                inbox = getService(), id = inboxId,
                category = category,
                title = title,
                body = body,
                deepLink = deepLink ?: AppNotificationDeepLink(
                    type = payload["type"],
                    orderId = payload["orderId"],
                    storeId = payload["storeId"],
                    deviceId = payload["deviceId"],
                    deviceCode = payload["deviceCode"],
                    screen = payload["screen"],
                    broadcastId = payload["broadcastId"],
                ),
            )
        }
        // Read after the optional insert, so an entry just added is included in the count.
        val unreadCount = getService().unreadCount()

        // Auto-cancel removes the notification when it is tapped; setNumber passes the unread
        // inbox count as the badge number.
        val builder = NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setNumber(unreadCount)

        val type = payload["type"]
        val orderId = payload["orderId"]
        val storeId = payload["storeId"]

        // Checked first, so a broadcast payload takes this branch even when it also has an
        // orderId.
        if (type == "admin_broadcast") {
            val broadcastId = payload["broadcastId"] ?: ""
            val screen = payload["screen"]?.trim()?.lowercase() ?: ""
            // A missing or blank screen becomes "devices"; " Orders " becomes "orders".
            val screenVal = if (screen.isBlank()) "devices" else screen
            val main = Intent(context, MainActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP brings a running MainActivity to the top and hands it
                // the extras through onNewIntent instead of stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("flowx_from_push", true)
                putExtra("flowx_from_admin_broadcast", true)
                putExtra("type", "admin_broadcast")
                putExtra("broadcastId", broadcastId)
                putExtra("screen", screenVal)
            }
            // The request code is the notification id. FLAG_UPDATE_CURRENT replaces the extras of
            // an existing PendingIntent that has the same code.
            val notifId = id
            val pi = PendingIntent.getActivity(
                context,
                notifId,
                main,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            builder.setContentIntent(pi)
        } else if (!type.isNullOrBlank() && !orderId.isNullOrBlank()) {
            // Reached only when both type and orderId are non-blank; storeId is added only when it
            // is non-blank.
            val main = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("flowx_from_push", true)
                putExtra("type", type)
                putExtra("orderId", orderId)
                if (!storeId.isNullOrBlank()) {
                    putExtra("storeId", storeId)
                }
            }
            val notifId = id
            val pi = PendingIntent.getActivity(
                context,
                notifId,
                main,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            builder.setContentIntent(pi)
        } else {
            // Used for every other payload, including one with a type but no orderId; it opens the
            // app carrying only the push marker.
            val main = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("flowx_from_push", true)
            }
            // The request code is one above the notification id: id 5 gives 6, and Int.MAX_VALUE
            // wraps to Int.MIN_VALUE.
            val notifId = id + 1
            val pi = PendingIntent.getActivity(
                context,
                notifId,
                main,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            builder.setContentIntent(pi)
        }

        // Posting again with the same id replaces the notification already shown under that id.
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }

    companion object {
        /**
         * Used both when the channel is created and in every builder here.
         */
        const val DEFAULT_CHANNEL_ID = "flowx_events"
    }
}
