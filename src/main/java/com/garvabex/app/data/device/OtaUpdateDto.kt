/*
 * Serializable OTA update entry; decoding fails unless version, url and sha256 are present.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * Every other field is optional and defaults to null.
 */
@Serializable
data class OtaUpdateDto(
    val version: String,
    val url: String,
    val sha256: String,
    val size: Int? = null,
    val mandatory: Boolean? = null,
    val rolloutPercent: Int? = null,
    val notes: String? = null,
    val publishedAt: String? = null,
    val algo: String? = null,
)
