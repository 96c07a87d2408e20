/*
 * Holds a device display snapshot decoded with kotlinx.serialization. Every field is nullable and
 * defaults to null, so keys missing from a payload decode as null instead of failing.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

/**
 * Callers must null-check each field because a partial payload still decodes, and
 * regenTransitionMs may itself be null.
 */
@Serializable
data class DisplayDto(
  val time: String? = null,
  val blocked: Boolean? = null,
  val volume: Double? = null,
  val flow: Double? = null,
  val mode: Int? = null,
  val tdsLevel: Double? = null,
  val totalVolume: Double? = null,
  val stagePosition: Int? = null,
  val regenPhase: String? = null,
  val regenStageRemainingMs: Long? = null,
  val regenTotalRemainingMs: Long? = null,
  val regenCurrentSlot: Int? = null,
  val regenTransitionMs: List<Long>? = null,
  val regenCancelPlanActive: Boolean? = null,
  val regenCancelPlanIndex: Int? = null,
  val regenCancelPlanCount: Int? = null,
  val regenCancelHoldRemainingMs: Long? = null
)
