/*
 * Serializable set of optional billing capability flags plus a refund preview, each null when the
 * payload omits it.
 */
package app.billing

import kotlinx.serialization.Serializable

@Serializable
data class BillingActionsDto(
    val hasSavedCard: Boolean? = null,
    val canCancelAutoRenew: Boolean? = null,
    val canUnbindCard: Boolean? = null,
    val canRequestRefund: Boolean? = null,
    val refundPreview: BillingRefundPreviewDto? = null,
)
