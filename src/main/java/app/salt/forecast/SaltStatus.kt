package app.salt.forecast

/** Salt stock level shown on the salt card. */
enum class SaltStatus {
    OK,
    DECREASING,
    LOW,
    EMPTY,
}
