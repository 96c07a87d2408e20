/*
 * Serializable billing catalog with two flags and a list of plans, each defaulted when absent.
 */
package app.billing

import kotlinx.serialization.Serializable

@Serializable
data class BillingCatalogDto(
    val enabled: Boolean = false,
    val tbankConfigured: Boolean = false,
    val plans: List<BillingPlanDto> = emptyList(),
)
