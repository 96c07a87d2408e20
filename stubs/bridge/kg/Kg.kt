// kg = kotlinx.coroutines.channels: Channel (c_2, n_2 factories), Channel.Factory constants (f_2).
package kg

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

typealias c_2 = Channel<Any?>
typealias n_2 = Channel<Any?>

// BufferedChannel(capacity)
fun c_2(capacity: Int): Channel<Any?> = Channel(capacity)

// ConflatedBufferedChannel(capacity, onBufferOverflow)
fun n_2(capacity: Int, onBufferOverflow: BufferOverflow): Channel<Any?> = Channel(capacity, onBufferOverflow)

object f_2 {
    // the default buffer (CHANNEL_DEFAULT_CAPACITY is internal; Channel(BUFFERED) resolves to it)
    @JvmField val b: Int = Channel.BUFFERED
}
