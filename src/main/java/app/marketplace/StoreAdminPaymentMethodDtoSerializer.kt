/*
 * Converts StoreAdminPaymentMethodDto to and from two optional, nullable string elements. Encoding
 * leaves out an element whose value is null unless the format asks for defaults. Decoding accepts
 * the elements in any order and leaves missing ones null, so a missing key never causes an error.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object StoreAdminPaymentMethodDtoSerializer : KSerializer<StoreAdminPaymentMethodDto> {
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminPaymentMethodDto") {
        element<String?>("type", isOptional = true)
        element<String?>("status", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: StoreAdminPaymentMethodDto) {
        encoder.encodeStructure(descriptor) {
            // Null is this element's default, so a null type is skipped. For example, a non-null
            // type with a null status encodes only the type key.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.type)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.status != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.status)
            }
        }
    }

    override fun deserialize(decoder: Decoder): StoreAdminPaymentMethodDto {
        var type: String? = null
        var status: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // decodeNullableSerializableElement accepts an explicit null in the input as
                    // well as a string.
                    0 -> type = decodeNullableSerializableElement(descriptor, index, String.serializer(), type)
                    1 -> status = decodeNullableSerializableElement(descriptor, index, String.serializer(), status)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // No field is required, so decoding an empty object gives both fields null, the same as
        // the constructor defaults.
        return StoreAdminPaymentMethodDto(
            type = type,
            status = status,
        )
    }
}
