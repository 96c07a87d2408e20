/*
 * Serializable TDS band with an upper ppm bound plus label, summary and steps text, all defaulted.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class TdsGuideBandDto(
    val maxPpm: Double = 0.0,
    val label: String = "",
    val summary: String = "",
    val steps: String = "",
)
