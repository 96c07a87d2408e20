/*
 * Holds captcha settings; every field has a default, so an empty object decodes to a disabled
 * config with no provider or key.
 */
package help

import kotlinx.serialization.Serializable

@Serializable(with = HelpCaptchaConfigDtoSerializer::class)
public data class HelpCaptchaConfigDto(
  public val enabled: Boolean = false,
  public val provider: String? = null,
  public val siteKey: String? = null,
)
