/*
 * Serializable filter payload, with the cartridge capacity given in liters.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class AddFilterRequest(
    val filterFunction: String,
    val filterHousingType: String,
    val cartridgeId: String,
    val cartridgeCapacityLiters: Double,
    val linkedValveId: String,
    val name: String? = null,
)
