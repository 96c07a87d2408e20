/*
 * Preferred engineer id and optional engineer details; missing keys decode to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServicePreferencesResponseDto(
    /** Id предпочитаемого специалиста. */
    val preferredServiceEngineerId: String? = null,
    val engineer: ServiceEngineerDto? = null,
)
