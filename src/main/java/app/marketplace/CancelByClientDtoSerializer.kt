/*
 * Converts CancelByClientDto, whose only property is the required string clientTrackingKey, to and
 * from any kotlinx.serialization format. deserialize loops over element indices and records in
 * seen whether the key arrived. After closing the structure, it raises a missing-field error if
 * the key did not arrive. serialize always writes the key.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CancelByClientDtoSerializer : GeneratedSerializer<CancelByClientDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.CancelByClientDto", this, 1).also {
        it.addElement("clientTrackingKey", false)
    }

    override fun deserialize(decoder: Decoder): CancelByClientDto {
        val dec = decoder.beginStructure(descriptor)
        var seen = 0
        // The empty start value is never returned, because without the key the check below throws.
        var clientTrackingKey = ""

        var cont = true
        while (cont) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> cont = false
                0 -> {
                    clientTrackingKey = dec.decodeStringElement(descriptor, idx)
                    // Assigning 1 instead of or-ing is enough, since this is the only tracked
                    // field.
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }

        dec.endStructure(descriptor)

        // "clientTrackingKey" is required
        if ((seen and 1) != 1) {
            // For example, an empty object leaves seen at 0, and 0 and 1 is 0, so this throws for
            // clientTrackingKey.
            throwMissingFieldException(seen, 1, descriptor)
        }

        return CancelByClientDto(clientTrackingKey)
    }

    override fun serialize(encoder: Encoder, value: CancelByClientDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.clientTrackingKey)
        enc.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )
}
