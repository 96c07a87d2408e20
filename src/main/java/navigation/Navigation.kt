package navigation

import android.net.Uri
import app.push.NotificationEvents
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/** The valve shortcut of the live regeneration notification: the device whose valve screen to open. */
object ValveOpenRequests {
    val deviceId = MutableStateFlow<String?>(null)
}

/** Payment return links (flowx://payment, https://app.example/payment/...) for the order payment screen. */
object PaymentLinks {
    val channel = Channel<Uri>(Channel.BUFFERED)
}

data class AdminBroadcast(val id: String, val screen: String)

/** The screen an opened admin broadcast asks for: the main shell opens it (app.push.NotificationEvents). */
object AdminBroadcastNavigator {
    fun navigate(screen: String) = NotificationEvents.send(screen)
}

/** A tapped order push: the order event the main shell opens (app.push.Analytics). */
typealias OrderPushEvent = app.push.AnalyticsEvent

/** Order pushes that were tapped go where the shell reads order events from pushes and the inbox. */
object PushNavigation {
    val events get() = app.push.Analytics.events
}
