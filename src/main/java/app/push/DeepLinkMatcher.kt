package app.push

import android.net.Uri
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.receiveAsFlow

object DeepLinkMatcher {
  private val channel = Channel<Uri>(Channel.CONFLATED)
  val flow = channel.receiveAsFlow()
  // The intent side sends matching links here; the billing screen collects them from flow.
  val links: SendChannel<Uri> get() = channel

  fun matches(uri: Uri): Boolean = isBillingDeepLink(uri)

  @JvmStatic
  fun isBillingDeepLink(uri: Uri): Boolean {
    val scheme = uri.scheme
    // Comparing from the literal makes a null scheme return false; matching is case-sensitive.
    if (!"flowx".equals(scheme)) {
      return false
    }
    val host = uri.host
    return "billing".equals(host)
  }
}
