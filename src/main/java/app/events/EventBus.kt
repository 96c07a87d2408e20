package app.events

import app.push.Analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The order events of pushes and inbox taps (app.push.Analytics) as the store admin's workspace
 * reads them (OrderLaunchCoroutine): [type] the event, [orderNumber] the store it names, [storeId]
 * the order, [isPending] a new order that waits for the store.
 */
class BusEvent(val type: String, val orderNumber: String?, val storeId: String, val isPending: Boolean)

object EventBus {
    val events: Flow<BusEvent>
        get() = Analytics.events.channel.receiveAsFlow()
            .map { BusEvent(it.eventName, it.storeId, it.orderId, it.eventName == "marketplace_store_new_order") }
}
