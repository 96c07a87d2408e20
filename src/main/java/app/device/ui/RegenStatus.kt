package app.device.ui

/** How the last regeneration ended; the status card maps the ordinal to its dot colour and label. */
enum class RegenResult { SUCCESS, LOW_SALT, FAILURE }

/** The regeneration status card's content: result, date, the two interval rows, start mode and an optional note. */
data class RegenStatus(
    val result: RegenResult,
    val dateText: String,
    val interval: String,
    val limit: String,
    val startMode: String,
    val note: String?,
)
