package f8

import kotlinx.coroutines.flow.MutableSharedFlow

/** Asks the marketplace to open one product card. */
data class OpenProductEvent(val productId: String)

/** Product events sent from list items; tryEmit never suspends, the buffer keeps the latest one. */
object ProductEvents {
    val events = MutableSharedFlow<OpenProductEvent>(extraBufferCapacity = 1)
}
