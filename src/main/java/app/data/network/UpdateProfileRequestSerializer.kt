/*
 * Encodes and decodes an UpdateProfileRequest as a three-element structure: username at 0, email
 * at 1 and phone at 2. deserialize collects elements in any order and tracks the two required ones
 * in a bit mask. It rejects the input through throwMissingFieldException when either is absent,
 * and phone stays null if missing. serialize always writes username and email, and writes phone
 * only when it is non-null or the encoder wants defaults. The descriptor indices, the when
 * branches, the encode calls and childSerializers must stay aligned.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object UpdateProfileRequestSerializer : GeneratedSerializer<UpdateProfileRequest> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garvabex.app.data.network.UpdateProfileRequest",
        this,
        3
    ).apply {
        addElement("username", false)
        addElement("email", false)
        addElement("phone", true)
    }

    override fun deserialize(decoder: Decoder): UpdateProfileRequest {
        val input = decoder.beginStructure(descriptor)

        var username: String? = null
        var email: String? = null
        var phone: String? = null
        // Bit 1 is username and bit 2 is email; phone has no bit because it may be absent. For
        // example, with only email present, seen = 2 and 2 and 3 = 2, so the check below fails.
        var seen = 0

        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    username = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    email = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // This is a nullable decode, so an explicit null phone is accepted.
                    phone = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), phone)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // username and email are required
        if (seen and 3 != 3) {
            // Throws, naming the required elements whose bits are unset in seen.
            throwMissingFieldException(seen, 3, descriptor)
        }

        return UpdateProfileRequest(
            username = username!!,
            email = email!!,
            phone = phone
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateProfileRequest) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.username)
        output.encodeStringElement(descriptor, 1, value.email)

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.phone != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.phone)
        }

        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable
        )
}
