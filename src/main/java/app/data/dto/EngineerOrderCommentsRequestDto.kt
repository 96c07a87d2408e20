/*
 * Request body with two nullable engineer comment strings, both defaulting to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EngineerOrderCommentsRequestDto(
    val engineerCommentPublic: String? = null,
    val engineerNoteInternal: String? = null,
)
