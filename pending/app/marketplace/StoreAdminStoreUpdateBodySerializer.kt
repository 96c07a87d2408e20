/*
 * Converts StoreAdminStoreUpdateBody, which holds five optional nullable strings, to and from
 * kotlinx.serialization formats. serialize skips any null field unless the format encodes
 * defaults, so the written body carries only the fields that were set. deserialize accepts the
 * fields in any order, sets bit 1 shl index for each one it reads, and passes that mask with the
 * values to the constructor. The element order, from name at index 0 to email at index 4, must
 * stay the same across the descriptor, both methods and childSerializers.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StoreAdminStoreUpdateBodySerializer : GeneratedSerializer<StoreAdminStoreUpdateBody> {

    /**
     * 5 is the element count and must match the five addElement calls; every element is marked
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminStoreUpdateBody", this, 5).also { descriptor ->
        descriptor.addElement("name", true)
        descriptor.addElement("description", true)
        descriptor.addElement("address", true)
        descriptor.addElement("phone", true)
        descriptor.addElement("email", true)
    }

    override fun deserialize(decoder: Decoder): StoreAdminStoreUpdateBody {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        // one bit per element index that was read
        var i = 0
        var name: String? = null
        var description: String? = null
        var address: String? = null
        var phone: String? = null
        var email: String? = null
        var z = true
        while (z) {
            when (val w = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.Companion.DECODE_DONE -> z = false
                // A field sent as an explicit null stores null but still sets its bit, so the mask
                // tells sent-as-null apart from absent. For example, name given as null and email
                // present give 1 or 0x10 = 0x11.
                0 -> { name = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), name); i = i or 1 }
                1 -> { description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), description); i = i or 2 }
                2 -> { address = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), address); i = i or 4 }
                3 -> { phone = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), phone); i = i or 8 }
                // email has the highest index, so the mask never exceeds 0x1F.
                4 -> { email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), email); i = i or 0x10 }
                else -> throw UnknownFieldException(w)
            }
        }
        // Must follow DECODE_DONE so the format can finish the structure opened by beginStructure.
        compositeDecoder.endStructure(serialDescriptor)
        return StoreAdminStoreUpdateBody(i, name, description, address, phone, email)
    }

    /**
     * Example: with name = "A", the other four null and defaults off, only the name element is
     * written.
     */
    override fun serialize(encoder: Encoder, value: StoreAdminStoreUpdateBody) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.address != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.address)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.phone != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.phone)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.email != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns one nullable String serializer per index, in the same order as the decode and encode
     * calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
