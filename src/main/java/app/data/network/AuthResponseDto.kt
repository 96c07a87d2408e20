/*
 * Carries two token strings and a UserDto, encoded by AuthResponseDtoSerializer.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = AuthResponseDtoSerializer::class)
data class AuthResponseDto(
  val accessToken: String,
  val refreshToken: String,
  val user: UserDto
)
