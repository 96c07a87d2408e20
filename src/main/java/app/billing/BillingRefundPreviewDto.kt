/*
 * Five nullable Int fields for a refund preview, each null when missing from input.
 */
package app.billing

@kotlinx.serialization.Serializable
data class BillingRefundPreviewDto(
    val usedDays: Int? = null,
    val unusedDays: Int? = null,
    val totalDays: Int? = null,
    val paidKopecks: Int? = null,
    val refundKopecks: Int? = null
)
