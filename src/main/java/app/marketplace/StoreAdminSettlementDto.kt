/*
 * Serializable payout, commission and mode values for a store; every field is nullable and
 * defaults to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreAdminSettlementDto(
    val storePayoutAmount: Double? = null,
    val platformCommission: Double? = null,
    val commissionPercent: Double? = null,
    val commissionMode: String? = null,
    val modeShort: String? = null,
)
