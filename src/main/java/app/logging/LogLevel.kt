package app.logging

/**
 * Severity of an AppLogger line; the label is printed in brackets at the start of the line.
 */
enum class LogLevel(val label: String) {
    ERROR("E"),
    WARN("W"),
    INFO("I"),
    DEBUG("D"),
}
