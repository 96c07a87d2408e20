/*
 * Value holder pairing a housing id and label with its cartridges.
 */
package app.device.codec

data class FilterHousing(
    val id: String,
    val label: String,
    val cartridges: List<FilterCartridge>,
)
