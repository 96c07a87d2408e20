/*
 * Serializable catalog entry: kaonit and aonit may be absent, and lifetimeYears defaults to 5.0.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class ResinCatalogEntryDto(
    val name: String,
    val kaonit: Double? = null,
    val aonit: Double? = null,
    val lifetimeYears: Double = 5.0,
)
