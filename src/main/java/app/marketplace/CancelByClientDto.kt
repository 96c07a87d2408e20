/*
 * Holds a single client tracking key string, serialized through kotlinx.serialization.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class CancelByClientDto(
    val clientTrackingKey: String,
)
