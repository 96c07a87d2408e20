/*
 * Converts a VerifyEmailRequest to and from any kotlinx.serialization format through a two-element
 * descriptor, and deserialize, serialize and childSerializers all index it by position: 0 for
 * email, 1 for code. Decoding reads elements in whatever order the decoder reports them and
 * records each one in a bit mask. It builds the request only once both bits are set. Encoding
 * writes both strings every time.
 */
package app.data.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object VerifyEmailRequestSerializer : GeneratedSerializer<VerifyEmailRequest> {

    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.garvabex.app.data.network.VerifyEmailRequest",
        this,
        2
    ).apply {
        addElement("email", false)
        addElement("code", false)
    }

    override fun deserialize(decoder: Decoder): VerifyEmailRequest {
        val input = decoder.beginStructure(descriptor)

        var email: String? = null
        var code: String? = null
        // Bit 1 marks email and bit 2 marks code. For example, input with only email leaves seen =
        // 1, and 1 and 3 = 1, which is not 3, so the check below fails.
        var seen = 0

        // The value -1 means the structure has ended and stops the loop; any other index besides 0
        // and 1 throws instead of being skipped.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    email = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    code = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // email and code are required
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The !! operators cannot throw here, because the mask check above passes only if both
        // variables were assigned.
        return VerifyEmailRequest(
            email = email!!,
            code = code!!
        )
    }

    override fun serialize(encoder: Encoder, value: VerifyEmailRequest) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.email)
        output.encodeStringElement(descriptor, 1, value.code)

        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer()
        )
}
