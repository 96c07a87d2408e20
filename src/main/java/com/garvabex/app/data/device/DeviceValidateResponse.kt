/*
 * Serializable record of a device type, manufacturing date and validity flag.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any is missing.
 */
@Serializable
data class DeviceValidateResponse(
    val type: String,
    val manufacturingDate: String,
    val isValid: Boolean
)
