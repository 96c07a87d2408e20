package app.data.dto

import kotlinx.serialization.Serializable

/**
 * Счетчики аналитики.
 */
@Serializable
data class ServiceAnalyticsCountsDto(
    val total: Int? = null,
    val accepted: Int? = null,
    val rejected: Int? = null,
)
