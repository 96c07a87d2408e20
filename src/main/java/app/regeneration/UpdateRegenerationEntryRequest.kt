/*
 * Holds a serializable request with an end date string, a duration and a completion flag.
 */
package app.regeneration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not this package's name, identifies the type in serialized output.
 */
@Serializable
@SerialName("com.garvabex.app.data.regeneration.UpdateRegenerationEntryRequest")
data class UpdateRegenerationEntryRequest(val endDate: String, val duration: Double, val isCompleted: Boolean)
