package app.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Builds the JSON object of a settings patch key by key, in insertion order. */
class JsonPayloadBuilder(expectedSize: Int) {
    private val content = LinkedHashMap<String, JsonElement>(expectedSize)

    /** Sets [key]; a later put of the same key replaces the earlier value. */
    fun put(key: String, element: JsonElement): JsonElement? = content.put(key, element)

    fun build(): JsonObject = JsonObject(content)
}
