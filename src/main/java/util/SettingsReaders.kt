package util

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The value under [key] in a device's settings object; null when the key is absent or JSON null. */
fun settingOrNull(key: String, settings: JsonObject): JsonPrimitive? =
    (settings[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }

/**
 * The value under [key] as a number. JSON numbers and strings are both read, and a decimal comma
 * or spaces in the text are accepted ("1 234,5" gives 1234.5); anything else gives null.
 */
fun settingDouble(key: String, settings: JsonObject): Double? =
    settingOrNull(key, settings)?.content?.trim()?.replace(',', '.')?.replace(" ", "")?.toDoubleOrNull()
