/*
 * Hosts the Compose UI (FlowXApp) and makes sure the notification channel exists. It starts
 * background work, refreshes and syncs the user session on every resume, and forwards start/stop
 * to MapKit once it is initialized. handleIntent routes both launch and new intents in a fixed
 * priority order: valve-open request, matched deep link, payment link, admin broadcast, then order
 * push. The first match returns. Matches are handed to shared state or channels rather than
 * navigated here. The exception is admin broadcasts, which also call AdminBroadcastNavigator
 * directly.
 */
package com.garvabex.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.mapkit.MapKitFactory
import app.di.AppContainer
import kotlinx.coroutines.launch
import app.logging.AppLogger
import maps.MapKitState
import navigation.AdminBroadcast
import navigation.AdminBroadcastNavigator
import navigation.BroadcastReceipts
import app.push.DeepLinkMatcher
import navigation.OrderPushEvent
import navigation.PaymentLinks
import navigation.PushNavigation
import navigation.ValveOpenRequests

class MainActivity : FragmentActivity() {

    public override fun onCreate(bundle: Bundle?) {
        // Only the first activity creation sets the logger context; later creations keep the
        // existing one.
        if (AppLogger.appContext == null) AppLogger.appContext = applicationContext
        enableEdgeToEdge()
        super.onCreate(bundle)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Looked up by id, so the channel is created once and later launches reuse it as is.
        if (manager.getNotificationChannel("flowx_events") == null) {
            val channel = NotificationChannel(
                "flowx_events",
                "FlowX",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "События устройств FlowX"
            manager.createNotificationChannel(channel)
        }
        AppContainer.from(this).startBackgroundWork()
        // The launch intent is routed before the Compose content is set.
        handleIntent(intent)
        setContent {
            FlowXApp()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // first launched the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    public override fun onResume() {
        super.onResume()
        val session = AppContainer.from(this).userSession
        session.refresh()
        session.sync()
    }

    public override fun onStart() {
        super.onStart()
        // MapKit calls are skipped until MapKitState reports initialization, and runCatching drops
        // any exception thrown by onStart.
        if (!MapKitState.initialized) return
        runCatching {
            MapKitFactory.getInstance().onStart()
        }
    }

    public override fun onStop() {
        // MapKit is stopped before super.onStop, mirroring onStart, where it starts after
        // super.onStart.
        if (MapKitState.initialized) {
            runCatching {
                MapKitFactory.getInstance().onStop()
            }
        }
        super.onStop()
    }

    // Routes an incoming intent: valve shortcut, deep links, admin broadcasts and order pushes.
    fun handleIntent(intent: Intent?) {
        // An absent or blank extra becomes "", which sends control to the else branch; a non-blank
        // id ends routing at the valve request.
        val valveDeviceId = intent?.getStringExtra("flowx_open_valve_device_id")?.trim() ?: ""
        if (valveDeviceId.length > 0) {
            val deviceId = valveDeviceId.trim()
            if (deviceId.length != 0) {
                ValveOpenRequests.deviceId.value = deviceId
                return
            }
        } else {
            if (intent != null) {
                val data = intent.data
                if (data != null) {
                    // Deep links that DeepLinkMatcher accepts take precedence over the
                    // payment-link checks below.
                    if (DeepLinkMatcher.matches(data)) {
                        DeepLinkMatcher.links.trySend(data)
                        return
                    }
                    val isAppPaymentLink = data.scheme.equals("flowx", ignoreCase = true) &&
                        data.host.equals("payment", ignoreCase = true)
                    val isWebPaymentLink = data.scheme.equals("https", ignoreCase = true) &&
                        (data.host.equals("app.example", ignoreCase = true) ||
                            data.host.equals("api.app.example", ignoreCase = true)) &&
                        data.pathSegments.firstOrNull().equals("payment", ignoreCase = true)
                    if (isAppPaymentLink || isWebPaymentLink) {
                        PaymentLinks.channel.trySend(data)
                        return
                    }
                }
            }
            val extras = intent?.extras
            val broadcast = if (intent != null && extras != null) {
                val fromAdminBroadcast = intent.getBooleanExtra("flowx_from_admin_broadcast", false)
                // getString returns null for non-String values, so the get(...)?.toString()
                // fallback also accepts numeric or other typed extras.
                val type = extras.getString("type") ?: extras.get("type")?.toString()
                // A broadcast qualifies by either the trimmed type value or the boolean flag.
                if (type?.trim() == "admin_broadcast" || fromAdminBroadcast) {
                    val broadcastIdExtra = extras.getString("broadcastId") ?: extras.get("broadcastId")?.toString()
                    val broadcastId = broadcastIdExtra?.trim() ?: ""
                    val screenExtra = extras.getString("screen") ?: extras.get("screen")?.toString()
                    // Worked cases: " Cart " becomes "cart"; a missing or blank value becomes
                    // "devices"; "settings" is not in the list below, so it also becomes
                    // "devices".
                    var screen = screenExtra?.trim()?.lowercase() ?: ""
                    if (screen.isBlank()) {
                        screen = "devices"
                    }
                    // Unknown screens fall back to the device list.
                    when (screen) {
                        "profile", "cart", "none", "marketplace", "devices", "service" -> Unit
                        else -> screen = "devices"
                    }
                    // The id is "" when the broadcastId extra is missing.
                    AdminBroadcast(broadcastId, screen)
                } else {
                    null
                }
            } else {
                null
            }
            if (broadcast != null) {
                val screen = broadcast.screen
                // A receipt is recorded only for a non-empty id; it runs in lifecycleScope, so it
                // is cancelled if the activity is destroyed first.
                if (broadcast.id.length > 0) {
                    lifecycleScope.launch {
                        BroadcastReceipts.markOpened(this@MainActivity, broadcast)
                    }
                }
                val normalizedScreen = screen.trim().lowercase()
                val pendingScreen = if (!normalizedScreen.isBlank()) normalizedScreen else "devices"
                // commit() writes synchronously, so the pending screen is persisted before
                // navigate is called.
                applicationContext.getSharedPreferences("flowx_push_nav", Context.MODE_PRIVATE).edit()
                    .putString("pending_admin_broadcast_screen", pendingScreen).commit()
                AdminBroadcastNavigator.navigate(screen)
                return
            }
            // An order push needs the flowx_from_push flag plus both type and orderId; storeId may
            // be null, and an intent missing type or orderId is ignored.
            if (intent != null && intent.getBooleanExtra("flowx_from_push", false)) {
                val type = intent.getStringExtra("type")
                if (type != null) {
                    val orderId = intent.getStringExtra("orderId")
                    if (orderId != null) {
                        val storeId = intent.getStringExtra("storeId")
                        PushNavigation.events.trySend(OrderPushEvent(type, orderId, storeId))
                    }
                }
            }
        }
    }
}
