/*
 * Reads an id that may arrive either as a bare JSON value or wrapped in an object, and writes it
 * back as a plain string. Only JSON decoding is supported, because the code needs the raw
 * JsonElement to inspect its shape.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Decodes a Mongo id from a plain JSON primitive or from an object's `_id` or `$oid` primitive. */
internal object FlexibleMongoIdSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("FlexibleMongoId", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw kotlinx.serialization.SerializationException("JSON expected")
        val element: JsonElement = jsonDecoder.decodeJsonElement()
        // A JSON null, an array, a blank string and an object lacking both keys all end in the
        // exception below.
        return when {
            element is JsonPrimitive -> element.contentOrNull
            // A non-blank `_id` primitive wins; otherwise the object's `$oid` primitive is used,
            // so {"$oid":"abc"} yields "abc".
            element is JsonObject -> (element["_id"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
                ?: (element["\$oid"] as? JsonPrimitive)?.contentOrNull
            else -> null
        }?.takeIf { it.isNotBlank() }
            ?: throw kotlinx.serialization.SerializationException("Cannot parse Mongo id from $element")
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
