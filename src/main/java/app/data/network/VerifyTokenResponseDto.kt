/*
 * Decodes an optional valid flag; a missing field yields null, not false.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable
data class VerifyTokenResponseDto(
    val valid: Boolean? = null,
)
