/*
 * Serializable OTA progress report whose fields all default to null, so a partial or empty object
 * still decodes.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class OtaProgressDto(
    val firmwareVersion: String? = null,
    val stage: String? = null,
    val targetVersion: String? = null,
    val success: Boolean? = null,
    val progress: Double? = null,
    val label: String? = null,
    val errorMessage: String? = null,
    val updatedAt: String? = null,
)
