package app.tickets

/** A request's escalation; the header shows its reason, or an empty caption when none was given. */
data class Escalation(val reason: String?)
