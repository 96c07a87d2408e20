/*
 * Serializable request body carrying regen stages; the list has no default, so it must be present.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class SaveRegenScheduleRequest(
    val stages: List<RegenStageDto>,
)
