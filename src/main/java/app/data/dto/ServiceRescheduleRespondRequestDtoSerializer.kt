/*
 * Custom kotlinx serializer that maps ServiceRescheduleRespondRequestDto to a structure holding an
 * optional Int acceptIndex at index 0 and an optional Boolean decline at index 1. Nulls are
 * skipped on encode unless the format writes defaults, so a request with only acceptIndex set
 * serializes to just that key. Decoding fills whichever keys appear, in any order, and rejects
 * unknown indices.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object ServiceRescheduleRespondRequestDtoSerializer : KSerializer<ServiceRescheduleRespondRequestDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceRescheduleRespondRequestDto") {
      element("acceptIndex", Int.serializer().nullable.descriptor, isOptional = true)
      element("decline", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

  override fun serialize(
    encoder: Encoder,
    value: ServiceRescheduleRespondRequestDto,
  ) {
    encoder.encodeStructure(descriptor) {
      // Example in Json with defaults off: acceptIndex = 2 and decline = null encode as
      // {"acceptIndex":2}, and both null give an empty object.
      if (shouldEncodeElementDefault(descriptor, 0) || value.acceptIndex != null) {
        encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.acceptIndex)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.decline != null) {
        encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.decline)
      }
    }
  }

  override fun deserialize(decoder: Decoder): ServiceRescheduleRespondRequestDto =
    decoder.decodeStructure(descriptor) {
      var acceptIndex: Int? = null
      var decline: Boolean? = null
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          DECODE_DONE -> break
          0 -> acceptIndex = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), acceptIndex)
          1 -> decline = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), decline)
          else -> throw UnknownFieldException(index)
        }
      }
      // Both values can come back null together; nothing here enforces that exactly one of them is
      // set.
      ServiceRescheduleRespondRequestDto(
        acceptIndex = acceptIndex,
        decline = decline,
      )
    }
}
