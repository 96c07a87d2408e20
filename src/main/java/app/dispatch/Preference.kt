/*
 * Immutable key paired with an optional Long, equal by value as a data class.
 */
package app.dispatch

data class Preference(
    val key: String,
    val value: Long?
)
