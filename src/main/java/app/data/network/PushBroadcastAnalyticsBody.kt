/*
 * Serializable record pairing a broadcast id with an event name and a platform string.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class PushBroadcastAnalyticsBody(
    val broadcastId: String,
    val event: String,
    val platform: String,
)
