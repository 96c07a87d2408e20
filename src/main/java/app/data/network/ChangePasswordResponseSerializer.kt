/*
 * Reads and writes a ChangePasswordResponse whose single optional element, success, is a nullable
 * Boolean at index 0. deserialize keeps null unless the input carries the key, so an empty object
 * yields success = null. serialize writes the key only when it holds a value or the encoder asks
 * for defaults.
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
object ChangePasswordResponseSerializer : GeneratedSerializer<ChangePasswordResponse> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garvabex.app.data.network.ChangePasswordResponse",
        this,
        1
    ).apply {
        // Passing true marks the element optional, so an absent key is accepted without a
        // missing-field error.
        addElement("success", true)
    }

    override fun deserialize(decoder: Decoder): ChangePasswordResponse {
        val input = decoder.beginStructure(descriptor)

        var success: Boolean? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    success = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), success)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return ChangePasswordResponse(
            success = success
        )
    }

    override fun serialize(encoder: Encoder, value: ChangePasswordResponse) {
        val output = encoder.beginStructure(descriptor)

        // A null success is left out of the output unless the encoder is configured to write
        // defaults; for example, Json with encodeDefaults = true writes success: null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.success != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.success)
        }

        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer().nullable
        )
}
