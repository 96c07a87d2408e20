/*
 * Carries one optional path string, encoded and decoded by ChecklistPhotoUploadResponseSerializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ChecklistPhotoUploadResponseSerializer::class)
data class ChecklistPhotoUploadResponseDto(
  val path: String? = null,
) {
  companion object
}
