/*
 * Custom kotlinx serializer for ServicePreferencesResponseDto with two optional nullable elements:
 * a preferred engineer id string at index 0 and a nested ServiceEngineerDto at index 1. The nested
 * object is written and read through ServiceEngineerDto.serializer(), so its shape is defined
 * there. As in the other hand-written serializers here, nulls are omitted unless the format
 * encodes defaults. Decoding tolerates missing or reordered keys but throws UnknownFieldException
 * on any other index.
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

internal object ServicePreferencesResponseDtoSerializer : KSerializer<ServicePreferencesResponseDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.garvabex.app.data.service.ServicePreferencesResponseDto") {
      element("preferredServiceEngineerId", String.serializer().nullable.descriptor, isOptional = true)
      // The nested descriptor is wrapped in nullable so formats know a null value is allowed for
      // this element.
      element("engineer", ServiceEngineerDto.serializer().nullable.descriptor, isOptional = true)
    }

  override fun serialize(
    encoder: Encoder,
    value: ServicePreferencesResponseDto,
  ) {
    encoder.encodeStructure(descriptor) {
      if (shouldEncodeElementDefault(descriptor, 0) || value.preferredServiceEngineerId != null) {
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.preferredServiceEngineerId)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.engineer != null) {
        encodeNullableSerializableElement(descriptor, 1, ServiceEngineerDto.serializer(), value.engineer)
      }
    }
  }

  override fun deserialize(decoder: Decoder): ServicePreferencesResponseDto =
    decoder.decodeStructure(descriptor) {
      var preferredServiceEngineerId: String? = null
      var engineer: ServiceEngineerDto? = null
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          DECODE_DONE -> break
          0 -> preferredServiceEngineerId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), preferredServiceEngineerId)
          // An engineer object that is absent or null leaves engineer null; errors inside a
          // present object propagate from the nested serializer.
          1 -> engineer = decodeNullableSerializableElement(descriptor, 1, ServiceEngineerDto.serializer(), engineer)
          else -> throw UnknownFieldException(index)
        }
      }
      ServicePreferencesResponseDto(
        preferredServiceEngineerId = preferredServiceEngineerId,
        engineer = engineer,
      )
    }
}
