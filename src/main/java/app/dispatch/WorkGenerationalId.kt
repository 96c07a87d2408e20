/*
 * Immutable pair of work spec id and generation, compared by value as a data class.
 */
package app.dispatch

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
