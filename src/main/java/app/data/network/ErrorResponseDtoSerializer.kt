/*
 * Maps an ErrorResponseDto to and from a one-element structure whose only element, error, is an
 * optional nullable String. Decoding reads until the decoder signals the end with -1, so a body
 * without the key gives error = null, while any index other than 0 throws. Encoding leaves the key
 * out for a null error unless the encoder is set to write defaults.
 */
package app.data.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ErrorResponseDtoSerializer : GeneratedSerializer<ErrorResponseDto> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garvabex.app.data.network.ErrorResponseDto",
        this,
        1
    ).apply {
        // Because the element is optional, its absence does not cause a missing-field failure.
        addElement("error", true)
    }

    override fun deserialize(decoder: Decoder): ErrorResponseDto {
        val input = decoder.beginStructure(descriptor)

        var error: String? = null

        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                // An explicit null in the input also decodes to null, the same result as an absent
                // key.
                0 -> error = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), error)
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return ErrorResponseDto(
            error = error
        )
    }

    override fun serialize(encoder: Encoder, value: ErrorResponseDto) {
        val output = encoder.beginStructure(descriptor)

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.error != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.error)
        }

        output.endStructure(descriptor)
    }

    /**
     * Holds a single entry, matching descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)
}
