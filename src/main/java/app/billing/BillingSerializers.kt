package app.billing

import kotlinx.serialization.KSerializer

// The serializers BillingMeDtoSerializer names for its nested objects.
object BillingSubscriptionDtoSerializer : KSerializer<BillingSubscriptionDto> by BillingSubscriptionDto.serializer()

object BillingSlotChoiceDtoSerializer : KSerializer<BillingSlotChoiceDto> by BillingSlotChoiceDto.serializer()

object BillingUpsellDtoSerializer : KSerializer<BillingUpsellDto> by BillingUpsellDto.serializer()

object BillingPlanDtoSerializer : KSerializer<BillingPlanDto> by BillingPlanDto.serializer()
