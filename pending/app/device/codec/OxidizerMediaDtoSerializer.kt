/*
 * Decodes and encodes OxidizerMediaDto, a structure with a single element, name. deserialize reads
 * index 0 if the format reports it; otherwise it falls back to the name that a no-argument
 * OxidizerMediaDto carries. serialize lets OxidizerMediaDto.write emit the field between
 * beginStructure and endStructure.
 */
package app.device.codec

import com.garvabex.app.data.device.OxidizerMediaDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Field-by-field serializer for [OxidizerMediaDto]; `name` is optional.
 */
@OptIn(InternalSerializationApi::class)
object OxidizerMediaDtoSerializer : GeneratedSerializer<OxidizerMediaDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.garvabex.app.data.device.OxidizerMediaDto",
    ) {
        // name is a non-null String marked optional: the key may be missing, but when it is
        // present it must be a string.
        element<String>("name", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): OxidizerMediaDto = decoder.decodeStructure(descriptor) {
        // The local starts as null so that after the loop a null means the key was absent; a
        // repeated key keeps its last value.
        var name: String? = null
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> name = decodeStringElement(descriptor, 0)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // An absent name takes the class default.
        OxidizerMediaDto(name = name ?: OxidizerMediaDto().name)
    }

    override fun serialize(encoder: Encoder, value: OxidizerMediaDto) {
        val output = encoder.beginStructure(descriptor)
        OxidizerMediaDto.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
