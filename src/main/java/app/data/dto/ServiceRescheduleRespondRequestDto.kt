/*
 * Two optional nullable fields, acceptIndex and decline, encoded by
 * ServiceRescheduleRespondRequestDtoSerializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ServiceRescheduleRespondRequestDtoSerializer::class)
data class ServiceRescheduleRespondRequestDto(
  val acceptIndex: Int? = null,
  val decline: Boolean? = null,
)
