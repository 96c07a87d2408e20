/*
 * Converts ResinCatalogEntryDto to and from a kotlinx.serialization format. It holds a required
 * name, two optional nullable Doubles kaonit and aonit, and an optional lifetimeYears Double.
 * Encoding goes through ResinCatalogEntryDto.write. Decoding gathers the elements in any order
 * into locals and a seen mask before calling the DTO constructor.
 */
package app.device.codec

import com.garvabex.app.data.device.ResinCatalogEntryDto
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

@OptIn(InternalSerializationApi::class)
object ResinCatalogEntryDtoSerializer : GeneratedSerializer<ResinCatalogEntryDto> {
    /**
     * Only name is marked required, and the other three may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.ResinCatalogEntryDto", this, 4).apply {
            addElement("name", false)
            addElement("kaonit", true)
            addElement("aonit", true)
            addElement("lifetimeYears", true)
        }

    override fun serialize(encoder: Encoder, value: ResinCatalogEntryDto) {
        encoder.encodeStructure(descriptor) {
            ResinCatalogEntryDto.write(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ResinCatalogEntryDto {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements read, handed to the deserialization constructor
        var seen = 0
        var name: String? = null
        var kaonit: Double? = null
        var aonit: Double? = null
        // Non-nullable, so an absent lifetimeYears is held as 0.0. Only the 8 bit shows whether it
        // was actually read.
        var lifetimeYears = 0.0
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // kaonit and aonit accept an explicit null from input, which still sets their
                    // bit. name and lifetimeYears are read as plain non-null values.
                    kaonit = composite.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), kaonit)
                    seen = seen or 2
                }
                2 -> {
                    aonit = composite.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), aonit)
                    seen = seen or 4
                }
                3 -> {
                    lifetimeYears = composite.decodeDoubleElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // A payload with only name and lifetimeYears gives mask 1 or 8 = 9, with kaonit and aonit
        // left null.
        return ResinCatalogEntryDto(seen, name, kaonit, aonit, lifetimeYears)
    }

    /**
     * Nullable wrappers appear only for elements 1 and 2, matching which reads in deserialize
     * accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Double.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer(),
    )
}
