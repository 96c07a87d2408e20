/*
 * Reads and writes EngineerPhotoUploadResponseDto as a structure with one optional, nullable
 * photoUrl element. deserialize loops until DECODE_DONE and requires nothing, so an empty
 * structure yields a DTO whose photoUrl is null. serialize leaves photoUrl out when it is null,
 * unless the encoder requests defaults, so an empty structure and a null photoUrl map to each
 * other in both directions.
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
object EngineerPhotoUploadResponseDtoSerializer : GeneratedSerializer<EngineerPhotoUploadResponseDto> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.EngineerPhotoUploadResponseDto") {
    element("photoUrl", serialDescriptor<String?>(), isOptional = true)
  }

  override fun deserialize(decoder: Decoder): EngineerPhotoUploadResponseDto {
    val struct = decoder.beginStructure(descriptor)
    var photoUrl: String? = null
    var seen: Int = 0
    loop@ while (true) {
      // Any index other than 0 throws a SerializationException that names the index.
      when (val index = struct.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // An explicit null and an absent key both leave photoUrl null.
          photoUrl = struct.decodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), photoUrl)
          seen = seen or 0x1
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    struct.endStructure(descriptor)
    return EngineerPhotoUploadResponseDto(photoUrl)
  }

  override fun serialize(encoder: Encoder, `value`: EngineerPhotoUploadResponseDto) {
    val struct = encoder.beginStructure(descriptor)
    // A null photoUrl is omitted unless shouldEncodeElementDefault reports that the format wants
    // defaults written.
    if (struct.shouldEncodeElementDefault(descriptor, 0) || value.photoUrl != null) struct.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), value.photoUrl)
    struct.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val children: Array<KSerializer<*>> = arrayOf(String.serializer().nullable)
    return children
  }
}
