/*
 * Converts ActPdfResponseDto to and from a kotlinx.serialization format through a descriptor with
 * a single optional, nullable actPdfPath element at index 0, which deserialize, serialize and
 * childSerializers all refer to.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ActPdfResponseDtoSerializer : GeneratedSerializer<ActPdfResponseDto> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ActPdfResponseDto") {
    element("actPdfPath", String.serializer().nullable.descriptor, isOptional = true)
  }

  override fun deserialize(decoder: Decoder): ActPdfResponseDto = decoder.decodeStructure(descriptor) {
    var actPdfPath: String? = null

    while (true) when (val index = decodeElementIndex(descriptor)) {
      CompositeDecoder.DECODE_DONE -> break
      // An absent key and an explicit null both leave actPdfPath null; any index other than 0
      // throws UnknownFieldException.
      0 -> actPdfPath = decodeNullableSerializableElement(descriptor, 0, String.serializer(), actPdfPath)
      else -> throw UnknownFieldException(index)
    }

    // With only one optional element, the DTO can be built even from an empty structure.
    ActPdfResponseDto(actPdfPath = actPdfPath)
  }

  override fun serialize(encoder: Encoder, value: ActPdfResponseDto) = encoder.encodeStructure(descriptor) {
    // A null path is omitted unless the format encodes defaults, and that empty structure decodes
    // back to a null path.
    if (shouldEncodeElementDefault(descriptor, 0) || value.actPdfPath != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.actPdfPath)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
  )
}
