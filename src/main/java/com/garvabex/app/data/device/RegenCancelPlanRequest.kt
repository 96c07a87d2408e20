package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * Only stagesMs is required; the other fields fall back to the values shown.
 */
@Serializable
data class RegenCancelPlanRequest(
    val stagesMs: List<Int>,
    val nudgeMs: Int = 2500,
    val speed: Double = 1.0,
    val statusWaitMs: Int = 12000,
)
