@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package ug

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

// kotlinx.serialization.json under R8 names.

/** JsonElementKt facade: a = JsonNull (the facade's first constant), e = jsonPrimitive. */
object i_2 {
    @JvmField val a: kotlinx.serialization.json.JsonNull = kotlinx.serialization.json.JsonNull
    @JvmStatic fun e(element: JsonElement): JsonPrimitive = element.jsonPrimitive
}

/** JsonLiteral(body, isString): a primitive holding a boolean, a number or (quoted or not) text. */
fun o_2(body: Any, isString: Boolean): JsonPrimitive = when {
    isString -> JsonPrimitive(body.toString())
    body is Boolean -> JsonPrimitive(body)
    body is Number -> JsonPrimitive(body)
    else -> kotlinx.serialization.json.JsonUnquotedLiteral(body.toString())
}
