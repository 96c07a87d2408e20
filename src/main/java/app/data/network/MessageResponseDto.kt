/*
 * Decodes an optional message; when the field is absent it defaults to null.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponseDto(
    val message: String? = null,
)
