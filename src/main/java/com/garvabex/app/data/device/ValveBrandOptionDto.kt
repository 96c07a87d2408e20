/*
 * Serializable brand option holding a list of model names; the one-argument constructor fills in a
 * fixed brand name.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class ValveBrandOptionDto(
    val name: String,
    val models: List<String> = emptyList(),
) {
    constructor(models: List<String>) : this("Runxin", models)
}
