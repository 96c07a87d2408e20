package app.alerts

/** One alert shown as a card on the dashboard: a title and its message. */
data class AlertItem(
    val title: String,
    val message: String,
)
