/*
 * Request body with one required status string, encoded by
 * EngineerOrderStatusRequestDtoSerializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = EngineerOrderStatusRequestDtoSerializer::class)
data class EngineerOrderStatusRequestDto(
    val status: String,
)
