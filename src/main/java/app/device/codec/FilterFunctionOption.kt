/*
 * Plain value holder for a filter function's id, label and hint.
 */
package app.device.codec

data class FilterFunctionOption(
    val id: String,
    val label: String,
    val hint: String,
)
