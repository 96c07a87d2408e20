/*
 * Decodes and encodes RegenCancelPlanResponse, a structure of two elements, message and
 * regenerationId, both optional and nullable. deserialize reads the indices the decoder reports
 * until DECODE_DONE and stores each nullable string. It builds the response with no required-field
 * checks. serialize lets RegenCancelPlanResponse.write fill the structure between beginStructure
 * and endStructure.
 */
package app.device.codec

import com.garvabex.app.data.device.RegenCancelPlanResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Index-based serializer for [RegenCancelPlanResponse]; `message` and `regenerationId` are
 * both optional and nullable.
 */
@OptIn(InternalSerializationApi::class)
object RegenCancelPlanResponseSerializer : GeneratedSerializer<RegenCancelPlanResponse> {
    /**
     * Index 0 is message and index 1 is regenerationId; the decode branches and childSerializers
     * follow that order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.garvabex.app.data.device.RegenCancelPlanResponse",
    ) {
        element<String?>("message", isOptional = true)
        element<String?>("regenerationId", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RegenCancelPlanResponse = decoder.decodeStructure(descriptor) {
        var message: String? = null
        var regenerationId: String? = null
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Both branches accept an explicit null, so an object whose message is null and an
                // empty object decode to the same response.
                0 -> message = decodeNullableSerializableElement(descriptor, 0, String.serializer(), message)
                1 -> regenerationId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), regenerationId)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // An empty object produces a response with both fields null; nothing here checks that
        // either value is present.
        RegenCancelPlanResponse(
            message = message,
            regenerationId = regenerationId,
        )
    }

    override fun serialize(encoder: Encoder, value: RegenCancelPlanResponse) {
        val output = encoder.beginStructure(descriptor)
        RegenCancelPlanResponse.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
    )
}
