package app.marketplace

import kotlinx.serialization.json.JsonBuilder

/**
 * Json configuration: ignores unknown keys and encodes default values.
 */
val JsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    encodeDefaults = true
}
