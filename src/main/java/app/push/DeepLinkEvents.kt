package app.push

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** Deep links from notifications, handed to the main screen that opens their target. */
object DeepLinkEvents {
    // CONFLATED keeps only the latest link, so send never suspends.
    private val channel = Channel<AppNotificationDeepLink>(Channel.CONFLATED)
    val links = channel.receiveAsFlow()

    fun send(link: AppNotificationDeepLink) {
        channel.trySend(link)
    }
}
