/*
 * Shared builder settings for Json(builderAction = JsonConfig). Unknown keys are ignored, lenient
 * parsing is allowed, and null properties are not written when encoding.
 */
package app.di

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder

object JsonConfig : (JsonBuilder) -> Unit {
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
        }
    }
}
