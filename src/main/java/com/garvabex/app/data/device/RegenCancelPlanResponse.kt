/*
 * Serializable response whose message and regenerationId both default to null.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class RegenCancelPlanResponse(
    val message: String? = null,
    val regenerationId: String? = null,
)
