/*
 * Serializable billing plan whose price lookup picks the yearly or monthly ruble amount by
 * interval.
 */
package app.billing

import kotlinx.serialization.Serializable

@Serializable
data class BillingPlanDto(
    val id: String,
    val name: String,
    val paid: Boolean = false,
    val deviceLimit: Int? = null,
    val highlight: String? = null,
    val monthlyRub: Int = 0,
    val yearlyRub: Int = 0,
    val yearlyDiscountPct: Int = 0,
) {
    /**
     * Only the exact string "year" selects yearlyRub; any other interval falls back to monthlyRub.
     */
    fun priceFor(interval: String): Int =
        if (interval == "year") yearlyRub else monthlyRub
}
