/*
 * Groups filter functions and housings decoded as a single catalog.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * A list missing from the payload decodes as empty rather than null.
 */
@Serializable
data class FilterCatalogDto(
    val functions: List<com.garvabex.app.data.device.FilterFunctionDto> = emptyList(),
    val housings: List<com.garvabex.app.data.device.FilterHousingDto> = emptyList(),
)
