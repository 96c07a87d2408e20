/*
 * Decodes and encodes OtaProgressDto, a flat structure of eight elements that are all optional and
 * nullable. deserialize walks the indices the decoder reports until DECODE_DONE and decodes each
 * one through its nullable serializer into a local. It builds the DTO without any required-field
 * checks, so an empty object yields a DTO whose fields are all null. serialize brackets
 * OtaProgressDto.write between beginStructure and endStructure. The position of an element in the
 * descriptor is the index used both in deserialize and in childSerializers.
 */
package app.device.codec

import com.garvabex.app.data.device.OtaProgressDto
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
 * Field-by-field serializer for [OtaProgressDto]. Every field is optional and nullable.
 */
@OptIn(InternalSerializationApi::class)
object OtaProgressDtoSerializer : GeneratedSerializer<OtaProgressDto> {
    /**
     * The types here must agree with the constructor: progress is a Double, success is a Boolean
     * and the rest are Strings. Changing one of them means changing the matching decode branch and
     * the matching childSerializers slot.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.garvabex.app.data.device.OtaProgressDto",
    ) {
        element<String?>("firmwareVersion", isOptional = true)
        element<String?>("stage", isOptional = true)
        element<String?>("targetVersion", isOptional = true)
        element<Boolean?>("success", isOptional = true)
        element<Double?>("progress", isOptional = true)
        element<String?>("label", isOptional = true)
        element<String?>("errorMessage", isOptional = true)
        element<String?>("updatedAt", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): OtaProgressDto = decoder.decodeStructure(descriptor) {
        var firmwareVersion: String? = null
        var stage: String? = null
        var targetVersion: String? = null
        var success: Boolean? = null
        var progress: Double? = null
        var label: String? = null
        var errorMessage: String? = null
        var updatedAt: String? = null

        // The plain break leaves the while loop; Kotlin allows an unlabeled break inside a when
        // that sits directly in a loop.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Each branch passes the current local as the previous value; for these scalar
                // serializers, a repeated key simply replaces the earlier value.
                0 -> firmwareVersion = decodeNullableSerializableElement(descriptor, 0, String.serializer(), firmwareVersion)
                1 -> stage = decodeNullableSerializableElement(descriptor, 1, String.serializer(), stage)
                2 -> targetVersion = decodeNullableSerializableElement(descriptor, 2, String.serializer(), targetVersion)
                3 -> success = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), success)
                // progress is stored as received, with no clamping or range check.
                4 -> progress = decodeNullableSerializableElement(descriptor, 4, Double.serializer(), progress)
                5 -> label = decodeNullableSerializableElement(descriptor, 5, String.serializer(), label)
                6 -> errorMessage = decodeNullableSerializableElement(descriptor, 6, String.serializer(), errorMessage)
                7 -> updatedAt = decodeNullableSerializableElement(descriptor, 7, String.serializer(), updatedAt)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // No field is validated against another, so a combination such as success true together
        // with an errorMessage is passed through unchanged.
        OtaProgressDto(
            firmwareVersion = firmwareVersion,
            stage = stage,
            targetVersion = targetVersion,
            success = success,
            progress = progress,
            label = label,
            errorMessage = errorMessage,
            updatedAt = updatedAt,
        )
    }

    override fun serialize(encoder: Encoder, value: OtaProgressDto) {
        val output = encoder.beginStructure(descriptor)
        OtaProgressDto.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )
}
