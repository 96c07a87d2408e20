/*
 * Decodes and encodes RegenScheduleResponse, a structure with a single element holding a list of
 * RegenStageDto entries. deserialize reads the list at index 0 through ListSerializer with
 * RegenStageDto's own serializer. When the key is absent, it takes the stages of a
 * default-constructed RegenScheduleResponse. serialize has RegenScheduleResponse.write emit the
 * field inside beginStructure and endStructure.
 */
package app.device.codec

import com.garvabex.app.data.device.RegenScheduleResponse
import com.garvabex.app.data.device.RegenStageDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Index-based serializer for [RegenScheduleResponse]; `stages` is optional.
 */
@OptIn(InternalSerializationApi::class)
object RegenScheduleResponseSerializer : GeneratedSerializer<RegenScheduleResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.garvabex.app.data.device.RegenScheduleResponse",
    ) {
        // The element is a non-null list marked optional, so the key may be missing, but a value
        // that is present must be a list.
        element<List<RegenStageDto>>("stages", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RegenScheduleResponse = decoder.decodeStructure(descriptor) {
        var stages: List<RegenStageDto>? = null
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Each entry is decoded by RegenStageDto.serializer(), and an entry it rejects
                // fails the whole response; an empty array gives an empty list rather than the
                // default.
                0 -> stages = decodeSerializableElement(descriptor, 0, ListSerializer(RegenStageDto.serializer()), stages)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // An absent stages list takes the class default.
        RegenScheduleResponse(stages = stages ?: RegenScheduleResponse().stages)
    }

    override fun serialize(encoder: Encoder, value: RegenScheduleResponse) {
        val output = encoder.beginStructure(descriptor)
        RegenScheduleResponse.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(RegenStageDto.serializer()),
    )
}
