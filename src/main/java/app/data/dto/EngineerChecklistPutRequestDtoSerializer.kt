/*
 * Hand-written serializer for EngineerChecklistPutRequestDto, whose three fields are all nullable
 * and optional. Encoding skips a null field unless the format asks for defaults to be written.
 * Decoding leaves any absent key as null, so a request may carry any subset of the three fields.
 */
package app.data.dto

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

object EngineerChecklistPutRequestDtoSerializer : KSerializer<EngineerChecklistPutRequestDto> {
    /**
     * Every element is optional and nullable, so an empty object decodes to an instance with all
     * fields null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.EngineerChecklistPutRequestDto") {
        element("clientSignature", String.serializer().nullable.descriptor, isOptional = true)
        element("showWorkPhotosInProfile", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("markComplete", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: EngineerChecklistPutRequestDto) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault reports whether the format wants default values written.
            // When it returns false, a null here equals the default and the key is left out
            // entirely.
            if (shouldEncodeElementDefault(descriptor, 0) || value.clientSignature != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.clientSignature)
            if (shouldEncodeElementDefault(descriptor, 1) || value.showWorkPhotosInProfile != null) encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.showWorkPhotosInProfile)
            if (shouldEncodeElementDefault(descriptor, 2) || value.markComplete != null) encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.markComplete)
        }
    }

    override fun deserialize(decoder: Decoder): EngineerChecklistPutRequestDto = decoder.decodeStructure(descriptor) {
        var clientSignature: String? = null
        var showWorkPhotosInProfile: Boolean? = null
        var markComplete: Boolean? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // An explicit null in the input and a missing key both leave the value null, so
                // the two cannot be told apart after decoding.
                0 -> clientSignature = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                1 -> showWorkPhotosInProfile = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer())
                2 -> markComplete = decodeNullableSerializableElement(descriptor, 2, Boolean.serializer())
                else -> throw UnknownFieldException(index)
            }
        }

        // Decoding never fails for a missing field; only an unknown index raises an error.
        EngineerChecklistPutRequestDto(
            clientSignature = clientSignature,
            showWorkPhotosInProfile = showWorkPhotosInProfile,
            markComplete = markComplete
        )
    }
}
