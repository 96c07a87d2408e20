/*
 * Result of a ticket submission; every field has a default, so any subset of keys decodes.
 */
package help

import kotlinx.serialization.Serializable

@Serializable(with = SupportTicketResponseSerializer::class)
data class SupportTicketResponse(
    val success: Boolean = false,
    val ticketNumber: String? = null,
    val mailSent: Boolean? = null,
    val message: String? = null,
    val error: String? = null,
    val details: String? = null,
)
