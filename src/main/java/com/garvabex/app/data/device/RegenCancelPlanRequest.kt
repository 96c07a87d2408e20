/*
 * Serializable request with a list of stage values and timing options, written under snake_case
 * keys through SerialName.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * Only stagesMs must be given; nudgeMs defaults to 2500, speed to 1.0 and statusWaitMs to 12000.
 */
@Serializable
data class RegenCancelPlanRequest(
    @kotlinx.serialization.SerialName("stages_ms") val stagesMs: List<Int>,
    @kotlinx.serialization.SerialName("nudge_ms") val nudgeMs: Int = 2500,
    val speed: Double = 1.0,
    @kotlinx.serialization.SerialName("status_wait_ms") val statusWaitMs: Int = 12000,
)
