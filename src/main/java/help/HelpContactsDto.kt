/*
 * Holds a support email, phone and phone hours; its serializer decides which are required on
 * input.
 */
package help

import kotlinx.serialization.Serializable

@Serializable(with = HelpContactsDtoSerializer::class)
public data class HelpContactsDto(
  public val email: String = "support@vendor.example",
  public val phone: String? = "+7 (800) 000-00-00",
  public val phoneHours: String? = "Пн–Пт 9:00–18:00 (МСК)",
)
