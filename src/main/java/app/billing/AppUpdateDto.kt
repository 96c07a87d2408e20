/*
 * Update-check payload of four optional fields, each defaulting to false or empty.
 */
package app.billing

@kotlinx.serialization.Serializable(with = AppUpdateDtoSerializer::class)
data class AppUpdateDto(
    val updateAvailable: Boolean = false,
    val message: String = "",
    val storeUrl: String = "",
    val targetVersion: String = ""
)
