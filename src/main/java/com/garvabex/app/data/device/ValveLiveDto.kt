/*
 * Serializable live valve state; every field has a default, so JSON that omits keys still decodes.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class ValveLiveDto(
    val homingInProgress: Boolean = false,
    val currentStage: String? = null,
    val optoStageKnown: Boolean? = null,
)
