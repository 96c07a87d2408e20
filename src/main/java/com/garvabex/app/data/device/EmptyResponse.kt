/*
 * Decodes a reply whose only content is an optional ok flag.
 */
package com.garvabex.app.data.device

import kotlinx.serialization.Serializable

@Serializable
data class EmptyResponse(
    val ok: Boolean? = null
)
