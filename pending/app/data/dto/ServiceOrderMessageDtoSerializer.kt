/*
 * Converts ServiceOrderMessageDto, a message with an id, body, sender role and creation time, to
 * and from a kotlinx.serialization structure of four elements. The descriptor maps the serial key
 * _id to index 0 and gives body, senderRole and createdAt indices 1 to 3. deserialize, serialize
 * and childSerializers all share those indices. Decoding loops over indices until DECODE_DONE,
 * records the ones it read in a bitmask and builds the DTO after endStructure. Encoding always
 * writes _id and writes the other three only when non-null or when defaults are requested.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ServiceOrderMessageDtoSerializer : GeneratedSerializer<ServiceOrderMessageDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.service.ServiceOrderMessageDto", this, 4).apply {
        // The serial key is _id while the DTO property is id, so both input and output use the
        // underscored name.
        addElement("_id", isOptional = false)
        addElement("body", isOptional = true)
        addElement("senderRole", isOptional = true)
        addElement("createdAt", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ServiceOrderMessageDto = decoder.beginStructure(descriptor).run {
        // For input with only _id and body, bits 0 and 1 are set, the mask is 3, and it reaches
        // the DTO as seen.
        var fieldBits = 0
        var f0: String? = null
        var f1: String? = null
        var f2: String? = null
        var f3: String? = null
        var loopDone = false
        while (!loopDone) {
            // Keys may come in any order, and an index outside 0 to 3 throws
            // UnknownFieldException.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loopDone = true
                0 -> {
                    // The id is read as a plain string with no null handling, unlike the other
                    // three elements.
                    f0 = decodeStringElement(descriptor, 0)
                    fieldBits = fieldBits or (1 shl 0)
                }
                1 -> {
                    // The current slot is passed as the previous value, and an explicit null
                    // stores null.
                    f1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), f1)
                    fieldBits = fieldBits or (1 shl 1)
                }
                2 -> {
                    f2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), f2)
                    fieldBits = fieldBits or (1 shl 2)
                }
                3 -> {
                    f3 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), f3)
                    fieldBits = fieldBits or (1 shl 3)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before construction so the decoder has consumed the whole
        // object.
        endStructure(descriptor)
        ServiceOrderMessageDto(
            seen = fieldBits,
            id = f0,
            body = f1,
            senderRole = f2,
            createdAt = f3,
        )
    }

    override fun serialize(encoder: Encoder, value: ServiceOrderMessageDto) = encoder.encodeStructure(descriptor) {
        // The id is written unconditionally, since it is the one required element.
        encodeStringElement(descriptor, 0, value.id)
        if (shouldEncodeElementDefault(descriptor, 1) || value.body != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.body)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.senderRole != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.senderRole)
        }
        // createdAt passes through as a string, with no parsing or format check here.
        if (shouldEncodeElementDefault(descriptor, 3) || value.createdAt != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.createdAt)
        }
    }

    /**
     * Entries follow the descriptor indices, and only index 0 is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )
}
