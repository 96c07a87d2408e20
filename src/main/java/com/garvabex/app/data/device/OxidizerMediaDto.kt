/*
 * Serializable media entry whose name is optional and defaults to empty.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class OxidizerMediaDto(val name: String = "")
