/*
 * Client detail with id, optional name and orders defaulting to empty, using the plugin-generated
 * serializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceEngineerClientDetailDto(
  val id: String,
  val displayName: String? = null,
  val orders: List<ServiceEngineerClientOrderDto> = emptyList(),
)
