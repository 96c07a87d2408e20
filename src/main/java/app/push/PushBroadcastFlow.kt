package app.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The order events of pushes and inbox taps as a flow (DeviceCoroutine variant 4 collects them). */
object PushBroadcastFlow {
    val events: Flow<AnalyticsEvent> get() = Analytics.events.channel.receiveAsFlow()
}
