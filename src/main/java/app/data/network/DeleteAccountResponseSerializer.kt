/*
 * Serializes DeleteAccountResponse with one optional nullable String element, message, at position
 * 0 of the descriptor. deserialize loops over the element indices the decoder reports until it
 * sees -1, so a missing key leaves message null and any unexpected index throws
 * UnknownFieldException. serialize skips the key when message is null unless the encoder requests
 * defaults.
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
object DeleteAccountResponseSerializer : GeneratedSerializer<DeleteAccountResponse> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garvabex.app.data.network.DeleteAccountResponse",
        this,
        1
    ).apply {
        // The element is optional, so an empty object decodes to DeleteAccountResponse(message =
        // null).
        addElement("message", true)
    }

    override fun deserialize(decoder: Decoder): DeleteAccountResponse {
        val input = decoder.beginStructure(descriptor)

        var message: String? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    message =
                        input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), message)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return DeleteAccountResponse(
            message = message
        )
    }

    override fun serialize(encoder: Encoder, value: DeleteAccountResponse) {
        val output = encoder.beginStructure(descriptor)

        // When message is null and defaults are off, the output object is empty; a non-null
        // message is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.message != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.message)
        }

        output.endStructure(descriptor)
    }

    /**
     * The entries must follow the descriptor's element order; element 0 is a nullable String.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable
        )
}
