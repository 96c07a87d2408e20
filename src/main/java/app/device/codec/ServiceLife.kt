/*
 * Holds a time fraction, a flag for low time, and a label.
 */
package app.device.codec

data class ServiceLife(
    val timeFraction: Double,
    val isTimeLow: Boolean,
    val label: String,
)
