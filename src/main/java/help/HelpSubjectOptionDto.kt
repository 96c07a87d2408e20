/*
 * An id and label pair; both are required when decoded.
 */
package help

import kotlinx.serialization.Serializable

@Serializable(with = HelpSubjectOptionDtoSerializer::class)
data class HelpSubjectOptionDto(
    val id: String,
    val label: String,
)
