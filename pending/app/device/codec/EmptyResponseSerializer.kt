/*
 * Converts EmptyResponse, whose only element is an optional, nullable Boolean named ok, to and
 * from a kotlinx.serialization format, with writing handed to EmptyResponse.writeSelf.
 */
package app.device.codec

import com.garvabex.app.data.device.EmptyResponse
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
object EmptyResponseSerializer : GeneratedSerializer<EmptyResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.EmptyResponse", this, 1).apply {
            // Marked optional, so input with no ok key still decodes.
            addElement("ok", true)
        }

    override fun serialize(encoder: Encoder, value: EmptyResponse) {
        encoder.encodeStructure(descriptor) {
            EmptyResponse.writeSelf(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): EmptyResponse {
        val composite = decoder.beginStructure(descriptor)
        var ok: Boolean? = null
        // Bit mask of the elements read, handed to the deserialization constructor
        var seen = 0
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                // Any index other than 0 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    ok = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), ok)
                    // With a single element the mask is assigned 1 rather than or-ed. Input
                    // without ok gives mask 0 and ok null, while an explicit null ok gives mask 1
                    // and ok null.
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        return EmptyResponse(seen, ok)
    }

    /**
     * One nullable Boolean, matching the nullable read of ok.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable)
}
