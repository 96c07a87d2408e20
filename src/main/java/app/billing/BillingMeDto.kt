/*
 * Carries billing state for one account view: plan, device limits and usage, and optional nested
 * subscription, action, upsell, catalog and refund data.
 */
package app.billing

/**
 * Encoding and decoding go through BillingMeDtoSerializer, whose element indices follow this
 * property order.
 */
@kotlinx.serialization.Serializable(with = BillingMeDtoSerializer::class)
data class BillingMeDto(
  val enabled: Boolean = false,
  val enforce: Boolean? = null,
  val planId: String = "start",
  val planName: String = "Старт",
  val status: String? = null,
  val unlimited: Boolean = false,
  val limit: Int? = null,
  val used: Int = 0,
  val remaining: Int? = null,
  val canAddDevice: Boolean = true,
  val isLegacy: Boolean? = null,
  val isStaff: Boolean? = null,
  val subscription: BillingSubscriptionDto? = null,
  val actions: BillingActionsDto? = null,
  val slotChoice: BillingSlotChoiceDto? = null,
  val upsell: BillingUpsellDto? = null,
  val catalog: List<BillingPlanDto>? = null,
  val refund: BillingRefundPreviewDto? = null,
  val checkoutPlanIds: List<String>? = null
)
