package app.marketplace

import kotlinx.serialization.KSerializer

/** The serializer of StoreAdminUploadedFileDto under the name StoreAdminUploadResponseDto uses. */
object StoreAdminUploadedFileDtoSerializer : KSerializer<StoreAdminUploadedFileDto> by StoreAdminUploadedFileDto.serializer()
