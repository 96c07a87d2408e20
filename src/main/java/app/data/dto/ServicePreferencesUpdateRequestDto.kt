/*
 * Carries one optional preferred service engineer id, encoded by its hand-written serializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ServicePreferencesUpdateRequestDtoSerializer::class)
data class ServicePreferencesUpdateRequestDto(
    val preferredServiceEngineerId: String? = null
)
