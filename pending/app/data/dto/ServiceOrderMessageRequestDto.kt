/*
 * Serializable request body carrying a single required string field named body.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceOrderMessageRequestDto(
  val body: String,
)
