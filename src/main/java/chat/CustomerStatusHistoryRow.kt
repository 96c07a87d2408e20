/*
 * Immutable holder of two strings, atISO and title, with data-class equality and copy.
 */
package chat

data class CustomerStatusHistoryRow(
    val atISO: String,
    val title: String,
)
