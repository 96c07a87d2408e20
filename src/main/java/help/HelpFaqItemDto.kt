/*
 * One FAQ entry whose three strings are all required, both in code and when decoding.
 */
package help

import kotlinx.serialization.Serializable

@Serializable(with = HelpFaqItemDtoSerializer::class)
public data class HelpFaqItemDto(
  public val id: String,
  public val question: String,
  public val answer: String,
)
