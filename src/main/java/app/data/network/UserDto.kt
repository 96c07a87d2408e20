/*
 * User body from the network; only email is required, and every other field is optional and
 * defaults to null.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = UserDtoSerializer::class)
data class UserDto(
    val id: String? = null,
    val email: String,
    val username: String? = null,
    val phone: String? = null,
    val isPhoneVerified: Boolean? = null,
    val role: String? = null,
    val hasPassword: Boolean? = null
)
