/*
 * Converts ServiceAnalyticsCountsDto to and from any kotlinx.serialization format as an object
 * with three optional integer keys: total, accepted and rejected. The descriptor fixes each key's
 * name and its index from 0 to 2. deserialize, serialize and childSerializers all rely on those
 * same indices in that order. Decoding collects the values and a bitmask of the keys it read, then
 * builds the DTO after endStructure. Encoding leaves out null counts unless the format asks for
 * defaults.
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
object ServiceAnalyticsCountsDtoSerializer : GeneratedSerializer<ServiceAnalyticsCountsDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.service.ServiceAnalyticsCountsDto", this, 3).apply {
        addElement("total", isOptional = true)
        addElement("accepted", isOptional = true)
        addElement("rejected", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ServiceAnalyticsCountsDto = decoder.beginStructure(descriptor).run {
        // Bit i is set once element i has been read. For input with only total and rejected, the
        // mask ends as 0b101, which is 5, and it reaches the DTO as seen.
        var fieldBits = 0
        var f0: Int? = null
        var f1: Int? = null
        var f2: Int? = null
        var loopDone = false
        while (!loopDone) {
            // Indices come back in input order rather than descriptor order, and any index outside
            // 0 to 2 throws UnknownFieldException.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loopDone = true
                0 -> {
                    // The current slot is passed in as the previous value, and an explicit null in
                    // the input stores null here.
                    f0 = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), f0)
                    fieldBits = fieldBits or (1 shl 0)
                }
                1 -> {
                    f1 = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), f1)
                    fieldBits = fieldBits or (1 shl 1)
                }
                2 -> {
                    f2 = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), f2)
                    fieldBits = fieldBits or (1 shl 2)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure has to run before the DTO is built so the decoder finishes consuming the
        // object.
        endStructure(descriptor)
        ServiceAnalyticsCountsDto(
            seen = fieldBits,
            total = f0,
            accepted = f1,
            rejected = f2,
        )
    }

    override fun serialize(encoder: Encoder, value: ServiceAnalyticsCountsDto) = encoder.encodeStructure(descriptor) {
        // A value with total 3 and the other counts null is written with only the total key,
        // unless shouldEncodeElementDefault returns true.
        if (shouldEncodeElementDefault(descriptor, 0) || value.total != null) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.total)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.accepted != null) {
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.accepted)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.rejected != null) {
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.rejected)
        }
    }

    /**
     * Entries follow the descriptor indices, and all three are nullable because every count may be
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
    )
}
