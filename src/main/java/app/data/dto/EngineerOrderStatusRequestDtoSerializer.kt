/*
 * Converts EngineerOrderStatusRequestDto to and from an encoded structure with one required string
 * element, status. Decoding reads keys until the decoder is done and throws for any index other
 * than 0 or for a missing status. Encoding always writes status.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EngineerOrderStatusRequestDtoSerializer : GeneratedSerializer<EngineerOrderStatusRequestDto> {
    /**
     * The single element "status" sits at index 0 and is not optional, so decoding fails when it
     * is absent.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.EngineerOrderStatusRequestDto") {
            element("status", String.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): EngineerOrderStatusRequestDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bits of the required elements that were read.
        var seen = 0
        var status: String? = null
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    status = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Assigning 1 directly is the same as setting bit 1, because status is the
                    // only tracked element.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A clear bit 1 means the status key never appeared, and throwMissingFieldException
        // reports it. This keeps status!! below from failing.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return EngineerOrderStatusRequestDto(status!!)
    }

    override fun serialize(encoder: Encoder, value: EngineerOrderStatusRequestDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.status)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The one entry matches index 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )
}
