/*
 * Store admin upload result in which every field may be absent. Files default to an empty list,
 * and StoreAdminUploadResponseDtoSerializer handles its serial form.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = StoreAdminUploadResponseDtoSerializer::class)
data class StoreAdminUploadResponseDto(
    val success: Boolean? = null,
    val files: List<StoreAdminUploadedFileDto> = emptyList(),
    val error: String? = null,
) {
    /**
     * Shared with StoreAdminUploadResponseDtoSerializer, which reads index 1 in deserialize,
     * serialize and childSerializers.
     */
    companion object {
        // Element serializers by index; only the file list needs its own.
        val d: Array<KSerializer<*>?> =
            arrayOf(
                null,
                ListSerializer(StoreAdminUploadedFileDtoSerializer),
                null,
            )
    }
}
