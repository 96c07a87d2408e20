/*
 * Optional rating, text and moderation status; serialized by the plugin-generated serializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceReviewDto(
    val rating: Int? = null,
    val text: String? = null,
    val moderationStatus: String? = null
)
