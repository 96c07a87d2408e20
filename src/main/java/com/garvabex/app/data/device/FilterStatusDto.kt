/*
 * Serializable filter status covering volume figures, the low-level flag and threshold, the linked
 * valve, and function, housing and cartridge details.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * Only isLow has a non-null default; every other field stays null when absent.
 */
@Serializable
data class FilterStatusDto(
    val remainingLiters: Double? = null,
    val consumedLiters: Double? = null,
    val capacityLiters: Double? = null,
    val remainingFraction: Double? = null,
    val isLow: Boolean = false,
    val linkedValveId: String? = null,
    val linkedValveName: String? = null,
    val filterFunction: String? = null,
    val filterFunctionLabel: String? = null,
    val housingType: String? = null,
    val cartridgeName: String? = null,
    val cartridgeId: String? = null,
    val lowFraction: Double? = null,
    val lowPushEnabled: Boolean? = null,
)
