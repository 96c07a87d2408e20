/*
 * Serializable wrapper for address suggestions; a missing suggestions key decodes as empty.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class AddressSuggestResponseDto(
    val suggestions: List<AddressSuggestionDto> = emptyList(),
)
