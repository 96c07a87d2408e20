package app.chat

/** The tabs of the engineer's settings form (HeaderContent): about, working day, service area. */
internal enum class HeaderTab(val title: String) {
    FIRST("О специалисте"),
    SECOND("График"),
    THIRD("Район"),
}
