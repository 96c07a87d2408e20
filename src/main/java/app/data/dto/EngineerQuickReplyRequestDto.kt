/*
 * Serializable request body naming a quick-reply template by its key string.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EngineerQuickReplyRequestDto(
    val templateKey: String,
)
