/*
 * Serializable reply holding the regen stages; a missing stages field decodes as an empty list.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class RegenScheduleResponse(
    val stages: List<RegenStageDto> = emptyList(),
)
