/*
 * Converts StoreAdminUploadResponseDto to and from a structured format in which every element may
 * be absent. Both directions take the file list serializer from the companion array d and cast
 * index 1 to the list type, so d must keep the descriptor's order. deserialize fills locals until
 * DECODE_DONE and substitutes an empty list when files never appeared. serialize omits any element
 * equal to its default unless the format requests defaults.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StoreAdminUploadResponseDtoSerializer : GeneratedSerializer<StoreAdminUploadResponseDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.garvabex.app.data.marketplace.StoreAdminUploadResponseDto",
            this,
            3,
        ).also { _descriptor ->
            _descriptor.addElement("success", true)
            _descriptor.addElement("files", true)
            _descriptor.addElement("error", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StoreAdminUploadResponseDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val d = StoreAdminUploadResponseDto.d
        var success: Boolean? = null
        // The local is nullable so that an absent files key can be detected and replaced by an
        // empty list when the object is built.
        var files: List<StoreAdminUploadedFileDto>? = null
        var error: String? = null
        var doReadLoop = true
        while (doReadLoop) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> doReadLoop = false
                0 -> success = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), success)
                // The cast holds because d[1] is a ListSerializer of
                // StoreAdminUploadedFileDtoSerializer.
                1 -> files = composite.decodeSerializableElement(descriptor, 1, d[1] as KSerializer<List<StoreAdminUploadedFileDto>>, files)
                2 -> error = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), error)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // Example: input holding only success true gives files as an empty list and error as null.
        return StoreAdminUploadResponseDto(
            success = success,
            files = files ?: emptyList(),
            error = error,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: StoreAdminUploadResponseDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val d = StoreAdminUploadResponseDto.d
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.success != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.success)
        }
        // An empty files list is skipped just like a missing one, so decoding the output gives an
        // empty list again. A non-empty list is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.files != emptyList<StoreAdminUploadedFileDto>()) {
            composite.encodeSerializableElement(descriptor, 1, d[1] as KSerializer<List<StoreAdminUploadedFileDto>>, value.files)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.error != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.error)
        }
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val d = StoreAdminUploadResponseDto.d
        // d[1] is set in the companion, so the non-null assertion holds. The entries follow
        // descriptor indexes 0 to 2.
        return arrayOf(Boolean.serializer().nullable, d[1]!!, String.serializer().nullable)
    }
}
