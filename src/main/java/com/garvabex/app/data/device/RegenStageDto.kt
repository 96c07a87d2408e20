/*
 * Serializable stage pairing a stage name with an integer ms value.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class RegenStageDto(val name: String, val ms: Int)
