/*
 * Request body for creating an offering, encoded by ServiceOfferingCreateRequestDtoSerializer.
 * active defaults to true, sortOrder to 0 and both guide fields to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ServiceOfferingCreateRequestDtoSerializer::class)
data class ServiceOfferingCreateRequestDto(
    val slug: String,
    val title: String,
    val durationMinutes: Int,
    val priceRub: Int,
    val active: Boolean = true,
    val sortOrder: Int = 0,
    val guideTitle: String? = null,
    val guideMarkdown: String? = null,
)
