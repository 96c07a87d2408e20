package app.tickets

/** A support request as its screen shows it; [escalation] is set once the request was escalated. */
data class Ticket(
    val id: String,
    val subject: String,
    val message: String,
    val status: String?,
    val escalation: Escalation? = null,
)
