/*
 * Holds the invoice lines plus an optional payment status string, encoded through
 * EngineerInvoicePutRequestDtoSerializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = EngineerInvoicePutRequestDtoSerializer::class)
data class EngineerInvoicePutRequestDto(
    val invoiceLines: List<ServiceInvoiceLineDto>,
    /** Строка статуса оплаты для API. */
    val paymentStatus: String? = null,
)
