/*
 * Serializable request body holding a review's rating and text.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required, and the rating has no range check.
 */
@Serializable
@SerialName("com.garvabex.app.data.service.ServiceReviewRequestDto")
data class ServiceReviewRequestDto(
    val rating: Int,
    val text: String,
)
