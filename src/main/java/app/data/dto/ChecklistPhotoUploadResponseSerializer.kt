/*
 * Hand-written KSerializer for ChecklistPhotoUploadResponseDto, built on a class descriptor with
 * one optional nullable element, path, at index 0. deserialize reads elements until the decoder
 * reports DECODE_DONE and then builds the DTO. serialize writes path only when it is non-null or
 * when the format asks for defaults.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

object ChecklistPhotoUploadResponseSerializer : KSerializer<ChecklistPhotoUploadResponseDto> {
  /**
   * Element index 0 here is the index that deserialize and serialize use for path, so the three
   * places must stay in step.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ChecklistPhotoUploadResponseDto") {
    element("path", serialDescriptor<String?>(), isOptional = true)
  }

  override fun deserialize(decoder: Decoder): ChecklistPhotoUploadResponseDto = decoder.decodeStructure(descriptor) {
    var path: String? = null
    loop@ while (true) {
      when (val i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // If the key never arrives, path stays null, which matches the DTO default.
          path = decodeNullableSerializableElement(descriptor, 0, serializer<String>(), path)
        }
        else -> throw UnknownFieldException(i)
      }
    }
    ChecklistPhotoUploadResponseDto(path)
  }

  override fun serialize(encoder: Encoder, value: ChecklistPhotoUploadResponseDto) = encoder.encodeStructure(descriptor) {
    if (shouldEncodeElementDefault(descriptor, 0) || value.path != null) encodeNullableSerializableElement(descriptor, 0, serializer<String>(), value.path)
  }
}
