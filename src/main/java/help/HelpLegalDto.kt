/*
 * Three link strings; decoding through its serializer requires all three, so the defaults apply
 * only when built in code.
 */
package help

import kotlinx.serialization.Serializable

@Serializable(with = HelpLegalDtoSerializer::class)
data class HelpLegalDto(
    val termsUrl: String = "https://support.example/terms",
    val privacyUrl: String = "https://support.example/privacy",
    val websiteUrl: String = "https://support.example",
)
