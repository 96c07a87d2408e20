/*
 * Serializable update request for a service offering, where the guide title and markdown are
 * optional and default to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceOfferingUpdateRequestDto(
    val title: String,
    val durationMinutes: Int,
    val priceRub: Int,
    val active: Boolean,
    val sortOrder: Int,
    val guideTitle: String? = null,
    val guideMarkdown: String? = null,
) {
    /**
     * Positional calls here pass active before priceRub, the reverse of the primary constructor,
     * and this constructor always leaves both guide fields null.
     */
    constructor(
        title: String,
        durationMinutes: Int,
        active: Boolean,
        priceRub: Int,
        sortOrder: Int,
    ) : this(
        title = title,
        durationMinutes = durationMinutes,
        priceRub = priceRub,
        active = active,
        sortOrder = sortOrder,
        guideTitle = null,
        guideMarkdown = null,
    )
}
