/*
 * Deposit checkout response in which every field defaults to null, so any key may be missing.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceEngineerDepositCheckoutDto(
    val alreadyHeld: Boolean? = null,
    val paymentUrl: String? = null,
    val deposit: ServiceEngineerDepositDto? = null,
)
