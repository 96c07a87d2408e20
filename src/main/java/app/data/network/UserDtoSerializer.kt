/*
 * Serializes a UserDto as a seven-element structure in declaration order: id, email, username,
 * phone, isPhoneVerified, role, hasPassword. email at index 1 is the only required element; the
 * rest are nullable and optional. deserialize accepts elements in any order, sets bit 2 of a mask
 * when email arrives, and throws a missing-field exception if that bit is clear once the structure
 * ends. serialize writes email unconditionally and each other element only when it is non-null or
 * the encoder requests defaults. So with defaults off, a user with only an email encodes as an
 * object holding just that key.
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
object UserDtoSerializer : GeneratedSerializer<UserDto> {

    /**
     * The element positions here are the indices used in every when branch, encode call and
     * childSerializers entry. Reordering one place without the others would send values to the
     * wrong fields.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garvabex.app.data.network.UserDto",
        this,
        7
    ).apply {
        addElement("id", true)
        addElement("email", false)
        addElement("username", true)
        addElement("phone", true)
        addElement("isPhoneVerified", true)
        addElement("role", true)
        addElement("hasPassword", true)
    }

    override fun deserialize(decoder: Decoder): UserDto {
        val input = decoder.beginStructure(descriptor)

        var id: String? = null
        var email: String? = null
        var username: String? = null
        var phone: String? = null
        var isPhoneVerified: Boolean? = null
        var role: String? = null
        var hasPassword: Boolean? = null
        // Only the value 2 is used, which is index 1 (email) as a bit position. For example, an
        // object without email ends with seen = 0, and 0 and 2 = 0, so the check below throws.
        var seen = 0

        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                // Optional elements need no mask bit; when absent they keep their initial null.
                0 -> id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                1 -> {
                    email = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> username = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), username)
                3 -> phone = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), phone)
                4 -> isPhoneVerified =
                    input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isPhoneVerified)
                5 -> role = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), role)
                6 -> hasPassword =
                    input.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), hasPassword)
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // email is the only required field
        if (seen and 2 != 2) {
            throwMissingFieldException(seen, 2, descriptor)
        }

        // email!! cannot throw here, because the mask check passes only if email was assigned.
        return UserDto(
            id = id,
            email = email!!,
            username = username,
            phone = phone,
            isPhoneVerified = isPhoneVerified,
            role = role,
            hasPassword = hasPassword
        )
    }

    override fun serialize(encoder: Encoder, value: UserDto) {
        val output = encoder.beginStructure(descriptor)

        // Every optional element follows the same rule: it is skipped when null unless
        // shouldEncodeElementDefault returns true for that index. For example, role = null with
        // defaults off writes no role key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }

        // email has no default, so it is written every time, even when it is an empty string.
        output.encodeStringElement(descriptor, 1, value.email)

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.username != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.username)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.phone != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.phone)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.isPhoneVerified != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isPhoneVerified)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.role != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.role)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.hasPassword != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.hasPassword)
        }

        output.endStructure(descriptor)
    }

    /**
     * The nullable wrappers match the descriptor's optional nullable elements; index 1 is the
     * plain String used for email.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable
        )
}
