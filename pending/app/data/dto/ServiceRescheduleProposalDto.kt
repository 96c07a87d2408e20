/*
 * Serializable proposal record; status, slot list and creation time all default to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceRescheduleProposalDto(
  val status: String? = null,
  val slots: List<String>? = null,
  val createdAt: String? = null,
)
