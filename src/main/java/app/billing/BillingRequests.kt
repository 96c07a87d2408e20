package app.billing

import kotlinx.serialization.Serializable

/** Body of the billing actions that take no input; encodes as {}. */
@Serializable
class EmptyRequest

/** Answer to BillingApi.selectDevice. Nothing reads its fields. */
@Serializable
class DeviceChoiceResultDto

/** The current subscription inside BillingMeDto. Nothing reads its fields. */
@Serializable
class BillingSubscriptionDto

/** The upsell offer inside BillingMeDto. Nothing reads its fields. */
@Serializable
class BillingUpsellDto
