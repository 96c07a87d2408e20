/*
 * Conflated channel that hands the latest trimmed, lowercased screen name to a flow collector.
 */
package app.push

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

object NotificationEvents {
  private val channel = Channel<String>(Channel.CONFLATED)
  val flow = channel.receiveAsFlow()

  fun send(screen: String) {
    channel.trySend(screen.trim().lowercase())
  }
}
