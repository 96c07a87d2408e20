package app.data.dto

import kotlinx.serialization.Serializable

/**
 * The engineer's report on a service order, as the order detail screen saves it (SaveEntryAction):
 * text fields are null when left blank, the picker values null when they do not parse.
 */
@Serializable
data class ServiceOrderDetailDtoBody(
    val wearEstimate: String? = null,
    val replacementRecommendation: String? = null,
    val internalNote: String? = null,
    val customerNote: String? = null,
    val escalationMessage: String? = null,
    val chartValueTotal: Int = 0,
    val chartValueShare: String? = null,
    val firstPickerValue: Double? = null,
    val secondPickerValue: Double? = null,
    val validUntilDate: String? = null,
    val chartValue: Int = 0,
    val chartAmount: Int = 0,
    val chartRatePercent: Double = 0.0,
    val rateDecimal: Double = 0.0,
)
