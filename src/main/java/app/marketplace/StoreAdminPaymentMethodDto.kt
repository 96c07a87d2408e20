/*
 * A payment method entry in which both fields may be null, encoded by
 * StoreAdminPaymentMethodDtoSerializer.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable(with = StoreAdminPaymentMethodDtoSerializer::class)
data class StoreAdminPaymentMethodDto(
    val type: String? = null,
    val status: String? = null
) {
    companion object
}
