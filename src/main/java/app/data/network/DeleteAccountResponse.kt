/*
 * Response body for account deletion, holding an optional message that defaults to null.
 */
package app.data.network

import kotlinx.serialization.Serializable

@Serializable(with = DeleteAccountResponseSerializer::class)
data class DeleteAccountResponse(
    val message: String? = null
)
