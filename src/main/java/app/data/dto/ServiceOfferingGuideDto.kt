/*
 * Serializable guide record whose slug, title and markdown body all default to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceOfferingGuideDto(
    val slug: String? = null,
    val guideTitle: String? = null,
    val guideMarkdown: String? = null
)
