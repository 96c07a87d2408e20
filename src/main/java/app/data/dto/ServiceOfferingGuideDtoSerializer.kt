/*
 * Reads and writes ServiceOfferingGuideDto as a structure of three optional, nullable strings:
 * slug, guideTitle and guideMarkdown. deserialize accepts any subset of them, including none, in
 * any order. It passes whatever it found straight to the constructor, so absent or null elements
 * stay null, and no missing-field check follows the loop. serialize writes each element only when
 * it is non-null or when the encoder asks for defaults, so a guide with all three fields null
 * encodes as an empty structure.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ServiceOfferingGuideDtoSerializer : GeneratedSerializer<ServiceOfferingGuideDto> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceOfferingGuideDto") {
    element("slug", serialDescriptor<String?>(), isOptional = true)
    element("guideTitle", serialDescriptor<String?>(), isOptional = true)
    element("guideMarkdown", serialDescriptor<String?>(), isOptional = true)
  }

  override fun deserialize(decoder: Decoder): ServiceOfferingGuideDto {
    val struct = decoder.beginStructure(descriptor)
    var slug: String? = null
    var guideTitle: String? = null
    var guideMarkdown: String? = null
    var seen: Int = 0
    loop@ while (true) {
      // Any index outside 0 to 2 throws a SerializationException that names the index.
      when (val index = struct.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          slug = struct.decodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), slug)
          seen = seen or 0x1
        }
        1 -> {
          guideTitle = struct.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), guideTitle)
          seen = seen or 0x2
        }
        2 -> {
          guideMarkdown = struct.decodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), guideMarkdown)
          seen = seen or 0x4
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    struct.endStructure(descriptor)
    // For example, input with only guideTitle sets seen to 0x2 and yields a guide whose slug and
    // guideMarkdown are null.
    return ServiceOfferingGuideDto(slug, guideTitle, guideMarkdown)
  }

  override fun serialize(encoder: Encoder, `value`: ServiceOfferingGuideDto) {
    val struct = encoder.beginStructure(descriptor)
    // Each null field is skipped unless shouldEncodeElementDefault is true. An all-null guide
    // therefore writes no elements and decodes back to the same all-null value.
    if (struct.shouldEncodeElementDefault(descriptor, 0) || value.slug != null) struct.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), value.slug)
    if (struct.shouldEncodeElementDefault(descriptor, 1) || value.guideTitle != null) struct.encodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), value.guideTitle)
    if (struct.shouldEncodeElementDefault(descriptor, 2) || value.guideMarkdown != null) struct.encodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), value.guideMarkdown)
    struct.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // All three entries are nullable String serializers, in the same order as the descriptor's
    // elements.
    val children: Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    return children
  }
}
