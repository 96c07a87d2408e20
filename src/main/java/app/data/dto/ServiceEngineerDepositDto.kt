/*
 * Carries eight nullable fields, all defaulting to null: requiredRub as Int, three further rouble
 * amounts as Double, three strings and the held flag.
 */
package app.data.dto

import kotlinx.serialization.Serializable

/**
 * Залог исполнителя.
 */
@Serializable(with = ServiceEngineerDepositSerializer::class)
data class ServiceEngineerDepositDto(
  val requiredRub: Int? = null,
  val balanceRub: Double? = null,
  val capturedRub: Double? = null,
  val acquiringRub: Double? = null,
  val status: String? = null,
  val paymentUrl: String? = null,
  val paidAt: String? = null,
  val held: Boolean? = null,
) {
  companion object
}
