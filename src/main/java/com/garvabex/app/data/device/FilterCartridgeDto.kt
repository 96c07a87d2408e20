/*
 * Describes one filter cartridge decoded with kotlinx.serialization.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * A payload without id or name fails to decode; a missing capacity becomes 0.0.
 */
@Serializable
data class FilterCartridgeDto(
    val id: String,
    val name: String,
    val defaultCapacityLiters: Double = 0.0,
)
