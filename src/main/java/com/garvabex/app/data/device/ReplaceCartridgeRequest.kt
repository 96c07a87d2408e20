/*
 * Serializable request body naming a cartridge and its capacity in liters.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class ReplaceCartridgeRequest(
    val cartridgeId: String,
    val cartridgeCapacityLiters: Double,
)
