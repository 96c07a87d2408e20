/*
 * Holds one payment record in which only id is required; status defaults to "pending" and the
 * other fields to null.
 */
package app.billing

@kotlinx.serialization.Serializable(with = BillingPaymentDtoSerializer::class)
data class BillingPaymentDto(
  val id: String,
  val planId: String? = null,
  val interval: String? = null,
  val status: String = "pending",
  val tbankStatus: String? = null,
  val amountKopecks: Int? = null,
  val paymentUrl: String? = null
)
