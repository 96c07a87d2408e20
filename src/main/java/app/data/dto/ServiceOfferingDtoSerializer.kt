/*
 * Converts ServiceOfferingDto to and from a nine-element structure. _id, slug, title,
 * durationMinutes and priceRub are required; active, sortOrder, guideTitle and guideMarkdown are
 * optional and nullable. deserialize accepts elements in whatever order the decoder returns them
 * and tracks each with one bit of seen. After endStructure it throws a missing-field error unless
 * the low five bits (0x1f) are all set. serialize always writes the five required elements and
 * writes the optional ones only when they are non-null or the encoder requests defaults. The DTO's
 * computed description property is not in the descriptor, so it is never written or read.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ServiceOfferingDtoSerializer : GeneratedSerializer<ServiceOfferingDto> {
  /**
   * Element 0 is named _id on the wire but fills the id property. Indexes 0 to 8 follow this order
   * in deserialize, serialize and childSerializers.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceOfferingDto") {
    element("_id", serialDescriptor<String>())
    element("slug", serialDescriptor<String>())
    element("title", serialDescriptor<String>())
    element("durationMinutes", serialDescriptor<Int>())
    element("priceRub", serialDescriptor<Int>())
    element("active", serialDescriptor<Boolean?>(), isOptional = true)
    element("sortOrder", serialDescriptor<Int?>(), isOptional = true)
    element("guideTitle", serialDescriptor<String?>(), isOptional = true)
    element("guideMarkdown", serialDescriptor<String?>(), isOptional = true)
  }

  override fun deserialize(decoder: Decoder): ServiceOfferingDto {
    val struct = decoder.beginStructure(descriptor)
    var id: String? = null
    var slug: String? = null
    var title: String? = null
    // The Int locals start at 0 only so that they are definitely assigned. Whether the field was
    // present is decided by the bitmask check, not by this value.
    var durationMinutes: Int = 0
    var priceRub: Int = 0
    var active: Boolean? = null
    var sortOrder: Int? = null
    var guideTitle: String? = null
    var guideMarkdown: String? = null
    var seen: Int = 0
    loop@ while (true) {
      when (val index = struct.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          id = struct.decodeStringElement(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          slug = struct.decodeStringElement(descriptor, 1)
          seen = seen or 0x2
        }
        2 -> {
          title = struct.decodeStringElement(descriptor, 2)
          seen = seen or 0x4
        }
        3 -> {
          // The required Int fields are read with decodeIntElement, with no nullable wrapper as
          // the optional sortOrder has.
          durationMinutes = struct.decodeIntElement(descriptor, 3)
          seen = seen or 0x8
        }
        4 -> {
          priceRub = struct.decodeIntElement(descriptor, 4)
          seen = seen or 0x10
        }
        5 -> {
          // The optional elements accept an explicit null, and it stays null in the DTO, exactly
          // as when the key is absent.
          active = struct.decodeNullableSerializableElement<Boolean>(descriptor, 5, Boolean.serializer(), active)
          seen = seen or 0x20
        }
        6 -> {
          sortOrder = struct.decodeNullableSerializableElement<Int>(descriptor, 6, Int.serializer(), sortOrder)
          seen = seen or 0x40
        }
        7 -> {
          guideTitle = struct.decodeNullableSerializableElement<String>(descriptor, 7, String.serializer(), guideTitle)
          seen = seen or 0x80
        }
        8 -> {
          guideMarkdown = struct.decodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), guideMarkdown)
          seen = seen or 0x100
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    struct.endStructure(descriptor)
    // The first five fields are required.
    if (0x1f != (seen and 0x1f)) throwMissingFieldException(seen, 0x1f, descriptor)
    // For example, a payload without priceRub sets only bits 0x1 to 0x8, so seen and 0x1f is 0xf
    // and the check throws, naming the missing element from the descriptor. Once all five bits are
    // set, the !! on id, slug and title cannot throw.
    return ServiceOfferingDto(id!!, slug!!, title!!, durationMinutes, priceRub, active, sortOrder, guideTitle, guideMarkdown)
  }

  override fun serialize(encoder: Encoder, `value`: ServiceOfferingDto) {
    val struct = encoder.beginStructure(descriptor)
    // The required elements are written unconditionally, in descriptor order.
    struct.encodeStringElement(descriptor, 0, value.id)
    struct.encodeStringElement(descriptor, 1, value.slug)
    struct.encodeStringElement(descriptor, 2, value.title)
    struct.encodeIntElement(descriptor, 3, value.durationMinutes)
    struct.encodeIntElement(descriptor, 4, value.priceRub)
    // A null optional field is left out unless the format forces defaults, and decoding reads it
    // back as null, so the value comes back the same either way.
    if (struct.shouldEncodeElementDefault(descriptor, 5) || value.active != null) struct.encodeNullableSerializableElement<Boolean>(descriptor, 5, Boolean.serializer(), value.active)
    if (struct.shouldEncodeElementDefault(descriptor, 6) || value.sortOrder != null) struct.encodeNullableSerializableElement<Int>(descriptor, 6, Int.serializer(), value.sortOrder)
    if (struct.shouldEncodeElementDefault(descriptor, 7) || value.guideTitle != null) struct.encodeNullableSerializableElement<String>(descriptor, 7, String.serializer(), value.guideTitle)
    if (struct.shouldEncodeElementDefault(descriptor, 8) || value.guideMarkdown != null) struct.encodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), value.guideMarkdown)
    struct.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The serializers follow the descriptor's order: the required Int and String elements use
    // plain serializers, and the optional ones use nullable wrappers.
    val children: Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), Int.serializer(), Boolean.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    return children
  }
}
