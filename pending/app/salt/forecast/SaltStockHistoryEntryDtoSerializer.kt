/*
 * Reads and writes SaltStockHistoryEntryDto as a six-element structure. Element indices 0 to 5
 * link the descriptor, the decode loop, the encode calls and childSerializers, so all four must
 * keep the same order. Decoding records each element it met as one bit in a mask and passes that
 * mask to the DTO constructor along with the values. Encoding writes every element in index order,
 * except that the optional regeneration marker may be skipped.
 */
package app.salt.forecast

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as PluginSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SaltStockHistoryEntryDtoSerializer : GeneratedSerializer<SaltStockHistoryEntryDto> {
    override val descriptor: SerialDescriptor =
        PluginSerialDescriptor("com.garvabex.app.data.salt.SaltStockHistoryEntryDto", this, 6).apply {
            addElement("id", false)
            addElement("deviceId", false)
            addElement("saltKg", false)
            addElement("saltPercent", false)
            // Only this element is marked optional, so input may omit it, and decoding then keeps
            // regenerationMarker at false.
            addElement("regenerationMarker", true)
            addElement("timestamp", false)
        }

    override fun deserialize(decoder: Decoder): SaltStockHistoryEntryDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n is set when element n is read; input without regenerationMarker leaves seen =
        // 0x1|0x2|0x4|0x8|0x20 = 0x2F.
        var seen = 0
        var regenerationMarker = false
        var id: String? = null
        var deviceId: String? = null
        var timestamp: String? = null
        var saltKg = 0.0
        var saltPercent = 0.0
        var reading = true
        while (reading) {
            // Elements may arrive in any order; the loop ends on DECODE_DONE, and any index
            // outside 0 to 5 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    deviceId = input.decodeStringElement(desc, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    saltKg = input.decodeDoubleElement(desc, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    saltPercent = input.decodeDoubleElement(desc, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    regenerationMarker = input.decodeBooleanElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    timestamp = input.decodeStringElement(desc, 5)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The mask goes first, so the constructor receives which elements were present alongside
        // string values that stay null when absent.
        return SaltStockHistoryEntryDto(seen, id, deviceId, saltKg, saltPercent, regenerationMarker, timestamp)
    }

    override fun serialize(encoder: Encoder, value: SaltStockHistoryEntryDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.deviceId)
        output.encodeDoubleElement(desc, 2, value.saltKg)
        output.encodeDoubleElement(desc, 3, value.saltPercent)
        // Optionales Feld nur schreiben, wenn Defaults kodiert werden oder es gesetzt ist
        if (output.shouldEncodeElementDefault(desc, 4) || value.regenerationMarker) {
            output.encodeBooleanElement(desc, 4, value.regenerationMarker)
        }
        output.encodeStringElement(desc, 5, value.timestamp)
        output.endStructure(desc)
    }

    /**
     * The order mirrors element indices: strings at 0, 1 and 5, doubles at 2 and 3, and a boolean
     * at 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            Double.serializer(),
            Double.serializer(),
            Boolean.serializer(),
            stringSerializer,
        )
    }
}
