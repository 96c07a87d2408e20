/*
 * Converts SaveRegenScheduleRequest, whose single required element is the stages list of
 * RegenStageDto, to and from a kotlinx.serialization format. Writing is handed to
 * SaveRegenScheduleRequest.write. Both deserialize and childSerializers take the list serializer
 * from slot 0 of SaveRegenScheduleRequest.getChildSerializers.
 */
package app.device.codec

import com.garvabex.app.data.device.RegenStageDto
import com.garvabex.app.data.device.SaveRegenScheduleRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SaveRegenScheduleRequestSerializer : GeneratedSerializer<SaveRegenScheduleRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.SaveRegenScheduleRequest", this, 1).apply {
            // Required, so formats treat stages as expected in every payload.
            addElement("stages", false)
        }

    override fun serialize(encoder: Encoder, value: SaveRegenScheduleRequest) {
        encoder.encodeStructure(descriptor) {
            SaveRegenScheduleRequest.write(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SaveRegenScheduleRequest {
        val composite = decoder.beginStructure(descriptor)
        val serializers = SaveRegenScheduleRequest.getChildSerializers()
        var stages: List<RegenStageDto>? = null
        // Bit mask of the elements read, handed to the deserialization constructor
        var seen = 0
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Read as a non-nullable element and cast unchecked to the list type. The
                    // previous value is passed, so a repeated stages key is decoded with the
                    // earlier list on hand.
                    stages = composite.decodeSerializableElement(descriptor, 0, serializers[0], stages)
                        as List<RegenStageDto>?
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The mask is 1 when stages was read and 0 otherwise, in which case stages is still null
        // here.
        return SaveRegenScheduleRequest(seen, stages)
    }

    /**
     * Looks up the child serializer array on every call rather than caching it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SaveRegenScheduleRequest.getChildSerializers()[0])
}
