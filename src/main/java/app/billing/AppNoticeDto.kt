/*
 * Notice payload of a flag and a text, encoded by AppNoticeDtoSerializer.
 */
package app.billing

@kotlinx.serialization.Serializable(with = AppNoticeDtoSerializer::class)
data class AppNoticeDto(
    val enabled: Boolean = false,
    val text: String = ""
)
