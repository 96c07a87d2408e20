/*
 * Represents one invoice line with a title, quantity and unitPriceRub, all required, via
 * ServiceInvoiceLineDtoSerializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ServiceInvoiceLineDtoSerializer::class)
data class ServiceInvoiceLineDto(
    val title: String,
    val quantity: Int,
    val unitPriceRub: Int,
)
