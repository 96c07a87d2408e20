/*
 * Serializable request body holding a single code string for kotlinx.serialization.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class AddDeviceRequest(
    val code: String,
)
