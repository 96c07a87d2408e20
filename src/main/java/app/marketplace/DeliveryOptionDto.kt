/*
 * A serializable delivery option with a free, available secondary constructor taking only type and
 * estimated time.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionDto(
    val type: String,
    val price: Double = 0.0,
    val estimatedTime: String = "",
    val isAvailable: Boolean = true,
) {
    constructor(
        type: String,
        estimatedTime: String,
    ) : this(type, 0.0, estimatedTime, true)
}
