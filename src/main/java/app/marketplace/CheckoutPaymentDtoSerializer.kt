/*
 * Converts CheckoutPaymentDto to and from any kotlinx.serialization format by hand, using a
 * descriptor of four optional nullable string elements. The element order in the descriptor fixes
 * the indices that deserialize, serialize and childSerializers rely on, so those three must change
 * together. Decoding fills locals from whatever keys arrive and builds the object when the input
 * ends. Encoding writes only the non-null fields unless the format asks for defaults.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CheckoutPaymentDtoSerializer : GeneratedSerializer<CheckoutPaymentDto> {
    /**
     * Every element is optional, so a decoder accepts an object with any of the four keys absent
     * and leaves that field null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.CheckoutPaymentDto", this, 4).apply {
            addElement("paymentId", isOptional = true)
            addElement("paymentUrl", isOptional = true)
            addElement("status", isOptional = true)
            addElement("flow", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): CheckoutPaymentDto {
        val dec = decoder.beginStructure(descriptor)
        var paymentId: String? = null
        var paymentUrl: String? = null
        var status: String? = null
        var flow: String? = null
        // Keys are read in whatever order the input gives them. A repeated key overwrites the
        // earlier value, and an index outside 0..3 raises UnknownFieldException.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> paymentId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, paymentId)
                1 -> paymentUrl = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, paymentUrl)
                2 -> status = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, status)
                3 -> flow = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, flow)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return CheckoutPaymentDto(
            paymentId = paymentId,
            paymentUrl = paymentUrl,
            status = status,
            flow = flow,
        )
    }

    override fun serialize(encoder: Encoder, value: CheckoutPaymentDto) {
        val enc = encoder.beginStructure(descriptor)
        // A null field is left out entirely unless the format encodes defaults. For example, with
        // default Json settings a value with only paymentUrl set yields an object holding just
        // that key.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.paymentId != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.paymentId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.paymentUrl != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.paymentUrl)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.status != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.status)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.flow != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.flow)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Element serializers in descriptor index order, all nullable strings, matching the decode and
     * encode calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
}
