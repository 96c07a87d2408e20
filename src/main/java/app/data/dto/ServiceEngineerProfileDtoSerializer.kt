/*
 * Custom kotlinx serializer for ServiceEngineerProfileDto covering three optional, nullable
 * strings: displayTitle, photoUrl and bio at indices 0 to 2. Encoding skips a null field unless
 * the format asks for defaults to be written, so the output omits absent values. Decoding loops
 * over whatever elements arrive, in any order, leaves missing ones null and throws on an unknown
 * index.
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

internal object ServiceEngineerProfileDtoSerializer : KSerializer<ServiceEngineerProfileDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceEngineerProfileDto") {
      element("displayTitle", String.serializer().nullable.descriptor, isOptional = true)
      element("photoUrl", String.serializer().nullable.descriptor, isOptional = true)
      element("bio", String.serializer().nullable.descriptor, isOptional = true)
    }

  override fun serialize(
    encoder: Encoder,
    value: ServiceEngineerProfileDto,
  ) {
    encoder.encodeStructure(descriptor) {
      // shouldEncodeElementDefault asks the format whether default values should be emitted; when
      // it answers no, a null displayTitle is left out entirely, and the same test guards the
      // other two fields.
      if (shouldEncodeElementDefault(descriptor, 0) || value.displayTitle != null) {
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.displayTitle)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.photoUrl != null) {
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.photoUrl)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.bio != null) {
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bio)
      }
    }
  }

  override fun deserialize(decoder: Decoder): ServiceEngineerProfileDto =
    decoder.decodeStructure(descriptor) {
      // Null doubles as the result for absent keys, so unlike the radios serializer no
      // MissingFieldException is thrown here.
      var displayTitle: String? = null
      var photoUrl: String? = null
      var bio: String? = null
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          DECODE_DONE -> break
          // An explicit JSON null decodes to null, the same result as a missing key.
          0 -> displayTitle = decodeNullableSerializableElement(descriptor, 0, String.serializer(), displayTitle)
          1 -> photoUrl = decodeNullableSerializableElement(descriptor, 1, String.serializer(), photoUrl)
          2 -> bio = decodeNullableSerializableElement(descriptor, 2, String.serializer(), bio)
          else -> throw UnknownFieldException(index)
        }
      }
      ServiceEngineerProfileDto(
        displayTitle = displayTitle,
        photoUrl = photoUrl,
        bio = bio,
      )
    }
}
