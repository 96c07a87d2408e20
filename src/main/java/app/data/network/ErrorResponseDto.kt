/*
 * Error body carrying an optional error text, which is null when the response omits it.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = ErrorResponseDtoSerializer::class)
data class ErrorResponseDto(
    val error: String? = null
)
