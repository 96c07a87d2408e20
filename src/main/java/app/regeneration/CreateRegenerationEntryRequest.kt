package app.regeneration

import kotlinx.serialization.Serializable

/**
 * Request body for creating a regeneration entry.
 *
 * [startSource] identifies where the session was triggered from;
 * the three-argument constructor marks it as "manual".
 */
@Serializable
data class CreateRegenerationEntryRequest(
    val id: String,
    val deviceId: String,
    val startDate: String,
    val endDate: String? = null,
    val duration: Double = 0.0,
    val isCompleted: Boolean = false,
    val startSource: String? = null,
) {
    /**
     * Leaves endDate null, duration 0.0 and isCompleted false; serialization uses the primary
     * constructor, where startSource defaults to null.
     */
    constructor(id: String, deviceId: String, startDate: String) :
        this(id, deviceId, startDate, startSource = "manual")
}
