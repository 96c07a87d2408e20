package app.push

import kotlinx.coroutines.channels.Channel

/** An order event raised by a push or by a tap on an inbox entry. */
data class AnalyticsEvent(
    val eventName: String,
    val orderId: String,
    val storeId: String? = null,
)

object Analytics {
    /** CONFLATED keeps only the latest event, so trySend never suspends. */
    val events = Channel<AnalyticsEvent>(Channel.CONFLATED)
}
