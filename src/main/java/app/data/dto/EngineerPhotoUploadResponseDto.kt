/*
 * Holds one optional photoUrl, converted by EngineerPhotoUploadResponseDtoSerializer; an absent
 * value means null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = EngineerPhotoUploadResponseDtoSerializer::class)
data class EngineerPhotoUploadResponseDto(
  val photoUrl: String? = null,
)
