/*
 * Converts CheckoutInitRequestDto to and from any kotlinx.serialization format by walking a
 * hand-built class descriptor of thirteen elements. Both deserialize and serialize address
 * elements by the descriptor's indices 0 to 12, so those indices and the element order must stay
 * in step across all three. Decoding stores each element in a nullable local as it arrives, in
 * whatever order the input gives. It then checks six required elements and throws one
 * MissingFieldException that names every absent one. Encoding always writes the required elements
 * and skips a null optional one unless the format asks for defaults.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object CheckoutInitRequestDtoSerializer : KSerializer<CheckoutInitRequestDto> {
    /**
     * The serial name given here is the type name that MissingFieldException reports. Elements
     * marked isOptional may be absent from the input, and any element without that flag is checked
     * after decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.CheckoutInitRequestDto") {
        element("storeId", String.serializer().descriptor)
        element("items", ListSerializer(OrderLinePayloadSerializer).descriptor)
        element("deliveryAddress", AddressDtoSerializer.nullable.descriptor, isOptional = true)
        element("deliveryOption", DeliveryOptionDtoSerializer.descriptor)
        element("paymentMethod", PaymentMethodDtoSerializer.descriptor)
        element("notes", String.serializer().nullable.descriptor, isOptional = true)
        element("recipientName", String.serializer().nullable.descriptor, isOptional = true)
        element("recipientPhone", String.serializer().nullable.descriptor, isOptional = true)
        element("paymentNote", String.serializer().nullable.descriptor, isOptional = true)
        element("deliveryNote", String.serializer().nullable.descriptor, isOptional = true)
        element("clientTrackingKey", String.serializer().descriptor)
        element("pricing", OrderPricingPayloadDtoSerializer.nullable.descriptor, isOptional = true)
        // paymentFlow is not marked optional, so input without it fails to decode even though the
        // data class gives it a default of single_stage.
        element("paymentFlow", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): CheckoutInitRequestDto {
        // Every element read must happen between this beginStructure and the endStructure call
        // after the loop.
        val composite = decoder.beginStructure(descriptor)
        var storeId: String? = null
        var items: List<OrderLinePayload>? = null
        var deliveryAddress: AddressDto? = null
        var deliveryOption: DeliveryOptionDto? = null
        var paymentMethod: PaymentMethodDto? = null
        var notes: String? = null
        var recipientName: String? = null
        var recipientPhone: String? = null
        var paymentNote: String? = null
        var deliveryNote: String? = null
        var clientTrackingKey: String? = null
        var pricing: OrderPricingPayloadDto? = null
        var paymentFlow: String? = null
        // decodeElementIndex yields indices in input order and returns DECODE_DONE once the
        // structure ends, which stops the loop; any index outside 0 to 12 throws.
        var done = false
        while (!done) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                // decodeStringElement does not accept null, so an explicit null for storeId fails
                // here instead of reaching the missing-field check.
                0 -> storeId = composite.decodeStringElement(descriptor, 0)
                // The current value is passed as previousValue, and it is null the first time the
                // element appears.
                1 -> items = composite.decodeSerializableElement(descriptor, 1, ListSerializer(OrderLinePayloadSerializer), items)
                // A nullable element decoded from an explicit null leaves the local null, which is
                // the same result as a missing key.
                2 -> deliveryAddress = composite.decodeNullableSerializableElement(descriptor, 2, AddressDtoSerializer, deliveryAddress)
                3 -> deliveryOption = composite.decodeSerializableElement(descriptor, 3, DeliveryOptionDtoSerializer, deliveryOption)
                4 -> paymentMethod = composite.decodeSerializableElement(descriptor, 4, PaymentMethodDtoSerializer, paymentMethod)
                5 -> notes = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), notes)
                6 -> recipientName = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), recipientName)
                7 -> recipientPhone = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), recipientPhone)
                8 -> paymentNote = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), paymentNote)
                9 -> deliveryNote = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), deliveryNote)
                10 -> clientTrackingKey = composite.decodeStringElement(descriptor, 10)
                11 -> pricing = composite.decodeNullableSerializableElement(descriptor, 11, OrderPricingPayloadDtoSerializer, pricing)
                12 -> paymentFlow = composite.decodeStringElement(descriptor, 12)
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // endStructure runs before validation, so the decoder has consumed the whole object even
        // when a required field then turns out to be missing.
        composite.endStructure(descriptor)
        // Required elements that were absent from the input
        val missingFields = listOfNotNull(
            "storeId".takeIf { storeId == null },
            "items".takeIf { items == null },
            "deliveryOption".takeIf { deliveryOption == null },
            "paymentMethod".takeIf { paymentMethod == null },
            "clientTrackingKey".takeIf { clientTrackingKey == null },
            "paymentFlow".takeIf { paymentFlow == null },
        )
        // Example: input with only storeId and items gives missingFields = [deliveryOption,
        // paymentMethod, clientTrackingKey, paymentFlow], and all four are reported in one
        // exception.
        if (missingFields.isNotEmpty()) {
            throw MissingFieldException(missingFields, descriptor.serialName)
        }
        // Each !! here follows the missing-field check above, so it cannot throw.
        return CheckoutInitRequestDto(storeId = storeId!!, items = items!!, deliveryAddress = deliveryAddress, deliveryOption = deliveryOption!!, paymentMethod = paymentMethod!!, notes = notes, recipientName = recipientName, recipientPhone = recipientPhone, paymentNote = paymentNote, deliveryNote = deliveryNote, clientTrackingKey = clientTrackingKey!!, pricing = pricing, paymentFlow = paymentFlow!!)
    }

    /**
     * Writes the elements in index order 0 to 12, and the descriptor's element order must match
     * this sequence.
     */
    override fun serialize(encoder: Encoder, value: CheckoutInitRequestDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.storeId)
        composite.encodeSerializableElement(descriptor, 1, ListSerializer(OrderLinePayloadSerializer), value.items)
        // shouldEncodeElementDefault is true when the format wants default values written, and
        // then a null is encoded explicitly. Otherwise a null is left out, so with Json and
        // encodeDefaults off, deliveryAddress = null produces no key.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.deliveryAddress != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, AddressDtoSerializer, value.deliveryAddress)
        }
        composite.encodeSerializableElement(descriptor, 3, DeliveryOptionDtoSerializer, value.deliveryOption)
        composite.encodeSerializableElement(descriptor, 4, PaymentMethodDtoSerializer, value.paymentMethod)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.notes != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.notes)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.recipientName != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.recipientName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.recipientPhone != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.recipientPhone)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.paymentNote != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.paymentNote)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.deliveryNote != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.deliveryNote)
        }
        // clientTrackingKey is required and is always written.
        composite.encodeStringElement(descriptor, 10, value.clientTrackingKey)
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.pricing != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, OrderPricingPayloadDtoSerializer, value.pricing)
        }
        // paymentFlow is always written, even when it holds single_stage, because the descriptor
        // does not treat it as optional.
        composite.encodeStringElement(descriptor, 12, value.paymentFlow)
        composite.endStructure(descriptor)
    }
}
