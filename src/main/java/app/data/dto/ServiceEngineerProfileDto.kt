/*
 * Engineer profile text and photo link; each absent key decodes to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceEngineerProfileDto(
    val displayTitle: String? = null,
    val photoUrl: String? = null,
    val bio: String? = null,
)
