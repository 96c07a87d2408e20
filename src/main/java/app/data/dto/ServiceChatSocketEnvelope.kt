/*
 * Holds a required type plus an optional orderId and message, encoded through
 * ServiceChatSocketEnvelopeSerializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ServiceChatSocketEnvelopeSerializer::class)
data class ServiceChatSocketEnvelope(
    val type: String,
    val orderId: String? = null,
    val message: ServiceChatMessageDto? = null,
)
