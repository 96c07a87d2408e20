/*
 * Serializer for a list of ids that works only with the JSON format. Reading flattens a mixed
 * array of strings and id-bearing objects into plain strings; writing always emits a flat array of
 * string primitives. A list read from objects is therefore written back as plain strings.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringIdListSerializer : KSerializer<List<String>> {
  /**
   * Borrowed from a plain string list, so schema tools see List<String> whatever shape the input
   * has.
   */
  override val descriptor = ListSerializer(String.serializer()).descriptor

  // Accepts plain string ids as well as objects carrying "_id" or "$oid"; blank ids are skipped.
  override fun deserialize(decoder: Decoder): List<String> {
    val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("JSON expected")
    val element = jsonDecoder.decodeJsonElement()
    // Any non-array input, including JSON null or a single string, yields an empty list, not an
    // error.
    if (element !is JsonArray) return emptyList()
    // Example: ["a", {"_id":"b"}, {"$oid":"c"}, "", 7, null] gives ["a", "b", "c", "7"]; numbers
    // keep their text, and JSON null has no content, so it is dropped.
    return element.mapNotNull { item ->
      when (item) {
        is JsonPrimitive -> item.contentOrNull?.ifBlank { null }
        is JsonObject -> {
          // A blank or missing "_id" falls back to "$oid"; when both are blank or missing, the
          // item is dropped.
          val id = item["_id"]?.jsonPrimitive?.contentOrNull?.ifBlank { null }
          id ?: item["\$oid"]?.jsonPrimitive?.contentOrNull?.ifBlank { null }
        }
        else -> null
      }
    }
  }

  override fun serialize(encoder: Encoder, value: List<String>) {
    val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("JSON expected")
    // Each id is written as a JSON string primitive.
    jsonEncoder.encodeSerializableValue(JsonElement.serializer(), JsonArray(value.map { JsonPrimitive(it) }))
  }
}
