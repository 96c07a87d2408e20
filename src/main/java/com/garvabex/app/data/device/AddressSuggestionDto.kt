/*
 * Serializable address suggestion; secondaryLine alone may be missing, decoding then to null.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class AddressSuggestionDto(
    val primaryLine: String,
    val secondaryLine: String? = null,
    val effectiveLine: String,
)
