/*
 * Decodes and encodes DeviceValidateResponse as a structure of three elements. The descriptor
 * fixes the element order. deserialize maps each index the decoder reports back onto a local, and
 * childSerializers lists the per-element serializers in that same order. Decoding takes the fields
 * in whatever order the format yields them and builds the response only after DECODE_DONE, failing
 * if any of the three is missing. Encoding opens a structure, lets the class's writeSelf emit the
 * fields, then closes it, so the begin and end calls must bracket the write.
 */
package app.device.codec

import com.garvabex.app.data.device.DeviceValidateResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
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
 * Index-based serializer for [DeviceValidateResponse]; `type`, `manufacturingDate` and
 * `isValid` are all required.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeviceValidateResponseSerializer : GeneratedSerializer<DeviceValidateResponse> {
    /**
     * Element positions here are the indices 0, 1 and 2 that deserialize matches on and the slots
     * that childSerializers fills, so reordering or inserting an element must be done in all three
     * places.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.garvabex.app.data.device.DeviceValidateResponse",
    ) {
        element<String>("type")
        element<String>("manufacturingDate")
        element<Boolean>("isValid")
    }

    override fun deserialize(decoder: Decoder): DeviceValidateResponse = decoder.decodeStructure(descriptor) {
        // Locals start as null so that after the loop a null means the key never arrived; if a key
        // is sent twice, the later value overwrites the earlier one.
        var type: String? = null
        var manufacturingDate: String? = null
        var isValid: Boolean? = null
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> type = decodeStringElement(descriptor, 0)
                1 -> manufacturingDate = decodeStringElement(descriptor, 1)
                2 -> isValid = decodeBooleanElement(descriptor, 2)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Each required field turns a null into a MissingFieldException naming the field and the
        // serial name; for example, a payload carrying only type and isValid fails on
        // manufacturingDate.
        DeviceValidateResponse(
            type = type ?: throw MissingFieldException("type", descriptor.serialName),
            manufacturingDate = manufacturingDate
                ?: throw MissingFieldException("manufacturingDate", descriptor.serialName),
            isValid = isValid ?: throw MissingFieldException("isValid", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: DeviceValidateResponse) {
        val output = encoder.beginStructure(descriptor)
        DeviceValidateResponse.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
    )
}
