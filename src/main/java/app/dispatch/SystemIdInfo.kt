/*
 * Immutable record tying a work spec id and generation to an integer system id.
 */
package app.dispatch

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)
