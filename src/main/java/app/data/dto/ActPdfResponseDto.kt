/*
 * Response carrying an act PDF path, which is null when the key is absent.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActPdfResponseDto(val actPdfPath: String? = null)
