/*
 * Converts PromoBlocksResponse, which wraps a single optional blocks list, to and from
 * kotlinx.serialization formats. deserialize uses bit 1 to record whether blocks was read, and
 * serialize drops the list when it is empty. All three methods share the list serializer at index
 * 0 of PromoBlocksResponse.blockSerializers.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PromoBlocksResponseSerializer : GeneratedSerializer<PromoBlocksResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.PromoBlocksResponse", this, 1).also { descriptor ->
        descriptor.addElement("blocks", true)
    }

    override fun deserialize(decoder: Decoder): PromoBlocksResponse {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val kSerializerArr: Array<KSerializer<Any?>> = PromoBlocksResponse.blockSerializers
        var z = true
        // blocks stays null and the mask stays 0 when the input omits the element; once blocks is
        // read, the mask is 1.
        var blocks: List<PromoBlockDto>? = null
        // one bit per element index that was read
        var i: Int = 0
        while (z) {
            val w = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (w == CompositeDecoder.Companion.DECODE_DONE) {
                z = false
            } else if (w == 0) {
                blocks = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], blocks) as List<PromoBlockDto>?
                i = i or 1
            } else {
                // Any index other than 0 or DECODE_DONE is rejected.
                throw UnknownFieldException(w)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        return PromoBlocksResponse(i, blocks)
    }

    override fun serialize(encoder: Encoder, value: PromoBlocksResponse) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val kSerializerArr: Array<KSerializer<Any?>> = PromoBlocksResponse.blockSerializers
        // Example: blocks = emptyList() with defaults off writes nothing, leaving an empty
        // structure; a single block makes the lists unequal, so the key is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.blocks != emptyList<PromoBlockDto>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, kSerializerArr[0], value.blocks)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr: Array<KSerializer<Any?>> = PromoBlocksResponse.blockSerializers
        return arrayOf(kSerializerArr[0])
    }
}
