/*
 * Decodes and encodes OtaUpdateDto, the nested update entry that OtaManifestDtoSerializer uses.
 * The descriptor declares nine elements: three required strings followed by six optional nullable
 * ones. deserialize gathers the values by index until DECODE_DONE. It then throws
 * MissingFieldException for any missing required string and leaves the optional fields null.
 * serialize hands the field output to OtaUpdateDto.write inside a beginStructure and endStructure
 * pair.
 */
package app.device.codec

import com.garvabex.app.data.device.OtaUpdateDto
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
 * Field-by-field serializer for [OtaUpdateDto].
 *
 * `version`, `url` and `sha256` are required; the remaining fields may be absent.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OtaUpdateDtoSerializer : GeneratedSerializer<OtaUpdateDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.garvabex.app.data.device.OtaUpdateDto",
    ) {
        // Indices 0 to 2 carry no isOptional flag, which marks them as required in the descriptor;
        // the null checks after the loop enforce this.
        element<String>("version")
        element<String>("url")
        element<String>("sha256")
        // size and rolloutPercent are Int elements, so they hold values only up to Int.MAX_VALUE,
        // 2147483647, and rolloutPercent is not limited to any percentage range here.
        element<Int?>("size", isOptional = true)
        element<Boolean?>("mandatory", isOptional = true)
        element<Int?>("rolloutPercent", isOptional = true)
        element<String?>("notes", isOptional = true)
        element<String?>("publishedAt", isOptional = true)
        element<String?>("algo", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): OtaUpdateDto = decoder.decodeStructure(descriptor) {
        var version: String? = null
        var url: String? = null
        var sha256: String? = null
        var size: Int? = null
        var mandatory: Boolean? = null
        var rolloutPercent: Int? = null
        var notes: String? = null
        var publishedAt: String? = null
        var algo: String? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Required strings use decodeStringElement, which has no null path, so these three
                // locals can only be left null by an absent key.
                0 -> version = decodeStringElement(descriptor, 0)
                1 -> url = decodeStringElement(descriptor, 1)
                2 -> sha256 = decodeStringElement(descriptor, 2)
                // Optional elements use decodeNullableSerializableElement, so an explicit null and
                // an absent key both end as null.
                3 -> size = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), size)
                4 -> mandatory = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), mandatory)
                5 -> rolloutPercent = decodeNullableSerializableElement(descriptor, 5, Int.serializer(), rolloutPercent)
                6 -> notes = decodeNullableSerializableElement(descriptor, 6, String.serializer(), notes)
                7 -> publishedAt = decodeNullableSerializableElement(descriptor, 7, String.serializer(), publishedAt)
                // algo is kept as a free optional string; nothing here checks it against a set of
                // known values.
                8 -> algo = decodeNullableSerializableElement(descriptor, 8, String.serializer(), algo)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // The checks run in the order version, url, sha256, so a payload missing both url and
        // sha256 reports only url.
        OtaUpdateDto(
            version = version ?: throw MissingFieldException("version", descriptor.serialName),
            url = url ?: throw MissingFieldException("url", descriptor.serialName),
            sha256 = sha256 ?: throw MissingFieldException("sha256", descriptor.serialName),
            size = size,
            mandatory = mandatory,
            rolloutPercent = rolloutPercent,
            notes = notes,
            publishedAt = publishedAt,
            algo = algo,
        )
    }

    override fun serialize(encoder: Encoder, value: OtaUpdateDto) {
        val output = encoder.beginStructure(descriptor)
        OtaUpdateDto.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )
}
