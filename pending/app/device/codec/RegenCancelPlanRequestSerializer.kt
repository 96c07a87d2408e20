/*
 * Decodes and encodes RegenCancelPlanRequest, a structure with a required list of stage values and
 * three optional numeric settings. deserialize collects each element by index until DECODE_DONE
 * and rejects a payload without stages_ms. It then fills the optional fields from a default
 * instance built with the same stages. serialize brackets RegenCancelPlanRequest.write with
 * beginStructure and endStructure. The snake_case names in the descriptor are the element names,
 * while the locals and the constructor use camelCase.
 */
package app.device.codec

import com.garvabex.app.data.device.RegenCancelPlanRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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
 * Index-based serializer for [RegenCancelPlanRequest].
 *
 * Required: `stages_ms`; `nudge_ms`, `speed` and `status_wait_ms` are optional.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RegenCancelPlanRequestSerializer : GeneratedSerializer<RegenCancelPlanRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.garvabex.app.data.device.RegenCancelPlanRequest",
    ) {
        // deserialize maps index 0 to stagesMs, index 1 to nudgeMs, index 2 to speed and index 3
        // to statusWaitMs, and childSerializers lists its serializers in the same order.
        element<List<Int>>("stages_ms")
        element<Int>("nudge_ms", isOptional = true)
        element<Double>("speed", isOptional = true)
        element<Int>("status_wait_ms", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RegenCancelPlanRequest = decoder.decodeStructure(descriptor) {
        var stagesMs: List<Int>? = null
        var nudgeMs: Int? = null
        var speed: Double? = null
        var statusWaitMs: Int? = null
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The whole list is decoded by ListSerializer of Int; an empty array is accepted
                // and gives an empty stages list, since only an absent key is rejected below.
                0 -> stagesMs = decodeSerializableElement(descriptor, 0, ListSerializer(Int.serializer()), stagesMs)
                1 -> nudgeMs = decodeIntElement(descriptor, 1)
                2 -> speed = decodeDoubleElement(descriptor, 2)
                3 -> statusWaitMs = decodeIntElement(descriptor, 3)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The missing-field check must run before the defaults instance is built, because building
        // that instance needs the stages.
        val stages = stagesMs ?: throw MissingFieldException("stages_ms", descriptor.serialName)
        // Absent optional fields take the class defaults.
        val defaults = RegenCancelPlanRequest(stagesMs = stages)
        // Example: a payload with stages_ms [500, 1000] and speed 1.5 yields stagesMs [500, 1000]
        // and speed 1.5, with nudgeMs and statusWaitMs taken from defaults; the defaults instance
        // is built even when all three optional keys are present.
        RegenCancelPlanRequest(
            stagesMs = stages,
            nudgeMs = nudgeMs ?: defaults.nudgeMs,
            speed = speed ?: defaults.speed,
            statusWaitMs = statusWaitMs ?: defaults.statusWaitMs,
        )
    }

    override fun serialize(encoder: Encoder, value: RegenCancelPlanRequest) {
        val output = encoder.beginStructure(descriptor)
        RegenCancelPlanRequest.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(Int.serializer()),
        Int.serializer(),
        Double.serializer(),
        Int.serializer(),
    )
}
