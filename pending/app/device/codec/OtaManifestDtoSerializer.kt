/*
 * Decodes and encodes OtaManifestDto, a structure of five elements whose last element nests an
 * OtaUpdateDto through OtaUpdateDtoSerializer. deserialize reads element indices until DECODE_DONE
 * and stores each value in a local. It then requires deviceCode, deviceType and channel, and
 * leaves current and update null when they are absent. serialize delegates the field output to
 * OtaManifestDto.write between beginStructure and endStructure. The descriptor order, the index
 * branches and the childSerializers array have to line up position by position.
 */
package app.device.codec

import com.garvabex.app.data.device.OtaManifestDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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
 * Field-by-field serializer for [OtaManifestDto].
 *
 * `deviceCode`, `deviceType` and `channel` are required; `current` and `update` may be absent.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OtaManifestDtoSerializer : GeneratedSerializer<OtaManifestDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.garvabex.app.data.device.OtaManifestDto",
    ) {
        element<String>("deviceCode")
        element<String>("deviceType")
        element<String>("channel")
        element<String?>("current", isOptional = true)
        // The nested descriptor comes from the nullable wrapper of OtaUpdateDtoSerializer, so the
        // update element is declared as accepting null as well as an update object.
        element("update", OtaUpdateDtoSerializer.nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): OtaManifestDto = decoder.decodeStructure(descriptor) {
        var deviceCode: String? = null
        var deviceType: String? = null
        var channel: String? = null
        var current: String? = null
        var update: com.garvabex.app.data.device.OtaUpdateDto? = null
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> deviceCode = decodeStringElement(descriptor, 0)
                1 -> deviceType = decodeStringElement(descriptor, 1)
                2 -> channel = decodeStringElement(descriptor, 2)
                // Nullable elements go through decodeNullableSerializableElement, which accepts an
                // explicit null; the current local is passed in as the previous value.
                3 -> current = decodeNullableSerializableElement(descriptor, 3, String.serializer(), current)
                // A present update object is decoded in full by OtaUpdateDtoSerializer, so a
                // missing version, url or sha256 inside it fails the whole manifest.
                4 -> update = decodeNullableSerializableElement(descriptor, 4, OtaUpdateDtoSerializer, update)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Only the three string fields are checked here; current and update end up null both when
        // the key is missing and when it is sent as null, so the result does not tell the two
        // cases apart.
        OtaManifestDto(
            deviceCode = deviceCode ?: throw MissingFieldException("deviceCode", descriptor.serialName),
            deviceType = deviceType ?: throw MissingFieldException("deviceType", descriptor.serialName),
            channel = channel ?: throw MissingFieldException("channel", descriptor.serialName),
            current = current,
            update = update,
        )
    }

    override fun serialize(encoder: Encoder, value: OtaManifestDto) {
        val output = encoder.beginStructure(descriptor)
        OtaManifestDto.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        OtaUpdateDtoSerializer.nullable,
    )
}
