/*
 * Serializable opto and regeneration-stage readout; every field defaults to null, so absent values
 * stay distinct from false or zero.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class InlineBoardDto(
    val optoIn: Int? = null,
    val optoServiceLevel: String? = null,
    val optoIsService: Boolean? = null,
    val optoCalibrated: Boolean? = null,
    val optoRecalibrationRequired: Boolean? = null,
    val optoStageKnown: Boolean? = null,
    val regenStageIndex: Int? = null,
)
