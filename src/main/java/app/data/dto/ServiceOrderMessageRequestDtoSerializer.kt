/*
 * Serializer for a request that carries one required string, body. deserialize reads elements
 * until DECODE_DONE and marks body as seen. After closing the structure, it fails with a
 * missing-field exception if body never arrived. serialize writes body and nothing else.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ServiceOrderMessageRequestDtoSerializer::class)
data class ServiceOrderMessageRequestDto(
    val body: String,
)

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ServiceOrderMessageRequestDtoSerializer : KSerializer<ServiceOrderMessageRequestDto> {
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceOrderMessageRequestDto") {
        element("body", serialDescriptor<String>(), isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ServiceOrderMessageRequestDto {
        val dec = decoder.beginStructure(descriptor)
        var seen = 0
        var body: String? = null
        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    body = dec.decodeStringElement(descriptor, 0)
                    // Setting seen to 1 instead of or-ing a bit is enough because body is the only
                    // element; a repeated body simply overwrites the earlier string.
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The body element is required
        if ((seen and 1) != 1) {
            // Without this check, the body!! below would throw a NullPointerException instead of a
            // missing-field exception naming body.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ServiceOrderMessageRequestDto(body = body!!)
    }

    /**
     * body is non-null by type and has no default, so it is always written.
     */
    override fun serialize(encoder: Encoder, value: ServiceOrderMessageRequestDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.body)
        enc.endStructure(descriptor)
    }
}
