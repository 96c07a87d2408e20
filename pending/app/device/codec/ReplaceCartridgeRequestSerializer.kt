/*
 * Converts ReplaceCartridgeRequest, made of a cartridgeId string and a cartridgeCapacityLiters
 * Double, both required, to and from a kotlinx.serialization format. Writing goes through
 * ReplaceCartridgeRequest.writeSelf. Reading collects the two values in any order and records in a
 * two-bit mask which of them arrived.
 */
package app.device.codec

import com.garvabex.app.data.device.ReplaceCartridgeRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReplaceCartridgeRequestSerializer : GeneratedSerializer<ReplaceCartridgeRequest> {
    /**
     * Neither element is optional, so the descriptor tells formats that both are expected in every
     * payload.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.ReplaceCartridgeRequest", this, 2).apply {
            addElement("cartridgeId", false)
            addElement("cartridgeCapacityLiters", false)
        }

    override fun serialize(encoder: Encoder, value: ReplaceCartridgeRequest) {
        encoder.encodeStructure(descriptor) {
            ReplaceCartridgeRequest.writeSelf(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ReplaceCartridgeRequest {
        val composite = decoder.beginStructure(descriptor)
        var cartridgeId: String? = null
        // 0.0 is only a placeholder for an absent value. The 2 bit of the mask is what shows the
        // capacity was actually read.
        var cartridgeCapacityLiters = 0.0
        // Bit mask of the elements read, handed to the deserialization constructor
        var seen = 0
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Read as a non-null string, and a repeated key overwrites the earlier id.
                    cartridgeId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    cartridgeCapacityLiters = composite.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Input with only cartridgeId gives mask 1 and capacity 0.0, and input with both gives
        // mask 3.
        return ReplaceCartridgeRequest(seen, cartridgeId, cartridgeCapacityLiters)
    }

    /**
     * String then Double, matching element indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Double.serializer())
}
