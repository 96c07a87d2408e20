/*
 * Support ticket payload; source defaults to app and captchaToken to null, and either may be left
 * out of encoded data.
 */
package help

import kotlinx.serialization.Serializable

@Serializable(with = SupportTicketRequestSerializer::class)
data class SupportTicketRequest(
    val name: String,
    val email: String,
    val subject: String,
    val subjectId: String,
    val message: String,
    val urgent: Boolean,
    val source: String = "app",
    val captchaToken: String? = null,
)
