/*
 * Serializable filter function record; only id is required, while label and hint default to empty.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class FilterFunctionDto(
    val id: String,
    val label: String = "",
    val hint: String = "",
)
