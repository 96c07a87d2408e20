/*
 * Review creation result whose fields are all optional and default to null.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class ReviewCreatedDto(
    val id: String? = null,
    val rating: Int? = null,
    val ok: Boolean? = null,
)
