package app.marketplace

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Decoding fails without "type" despite its default. isAvailable may be omitted.
 */
@Serializable
data class PaymentMethodDto(
    // Must be present in the payload even though it has a default.
    @Required val type: String = "online",
    val isAvailable: Boolean = true
) {
    companion object
}
