/*
 * Serializable order chat message; only _id, mapped to id, is required, and every other property
 * defaults to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceOrderMessageDto(
    @kotlinx.serialization.SerialName("_id") val id: String,
    val body: String? = null,
    val senderRole: String? = null,
    val createdAt: String? = null,
)
