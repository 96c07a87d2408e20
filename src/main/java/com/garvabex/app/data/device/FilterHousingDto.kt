/*
 * Serializable housing record with a required id, an optional label and a nested cartridge list
 * that defaults to empty.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class FilterHousingDto(
    val id: String,
    val label: String = "",
    val cartridges: List<FilterCartridgeDto> = emptyList(),
)
