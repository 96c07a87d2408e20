package app.push

import kotlinx.coroutines.channels.Channel

/** An order event raised by a push or by a tap on an inbox entry. */
data class AnalyticsEvent(
    val eventName: String,
    val orderId: String,
    val storeId: String? = null,
)

object Analytics {
    val events = AnalyticsEvents()
}

/**
 * CONFLATED keeps only the latest event, so a send never suspends. Callers send with trySend or
 * under a shared flow's name, tryEmit (true when the event was taken).
 */
class AnalyticsEvents {
    val channel = Channel<AnalyticsEvent>(Channel.CONFLATED)

    fun trySend(event: AnalyticsEvent) = channel.trySend(event)

    fun tryEmit(event: AnalyticsEvent): Boolean = channel.trySend(event).isSuccess
}
