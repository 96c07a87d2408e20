/*
 * Serializable OTA manifest for one device; current and update decode as null when absent.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class OtaManifestDto(
    val deviceCode: String,
    val deviceType: String,
    val channel: String,
    val current: String? = null,
    val update: OtaUpdateDto? = null,
)
