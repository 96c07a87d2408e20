package help

class SupportRepository internal constructor(private val api: ApiService) {
    /** Loads the help config, falling back to the default one if the request fails. */
    suspend fun getLegal(): HelpConfigResponse =
        runCatching { api.getLegal() }
            .getOrElse { HelpConfigResponse.DEFAULT }

    /** Sends a support ticket; throws with the server's details, message or error when it is not accepted. */
    suspend fun sendTicket(
        name: String, email: String, subject: String,
        subjectId: String, message: String, urgent: Boolean,
    ): SupportTicketResponse {
        // Exceptions from the call itself propagate; only a response with success false is turned
        // into an exception here.
        val resp = api.sendTicket(SupportTicketRequest(
            name = name, email = email, subject = subject,
            subjectId = subjectId, message = message, urgent = urgent,
        ))
        if (!resp.success) {
            // The first non-null of details, message and error is used, then a fixed fallback
            // text.
            throw RegenState(resp.details ?: resp.message ?: resp.error ?: "Не удалось отправить заявку")
        }
        return resp
    }
}
