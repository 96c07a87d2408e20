/*
 * Converts OrderRequestDto to and from a thirteen-element structure, index for index with the
 * descriptor. Six elements are required and are always encoded. The seven nullable ones are
 * encoded only when they are non-null or when the format asks for defaults, so a null field is
 * normally left out of the output. Decoding collects each element into a local variable, in any
 * order, and then builds the DTO. It throws MissingFieldException for an absent required element
 * and leaves absent optional ones null. Adding a field means updating the descriptor, the encode
 * block, the decode when and the constructor call, all with the same index.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object OrderRequestDtoSerializer : KSerializer<OrderRequestDto> {
    /**
     * Built once and reused for the descriptor, for encoding and for decoding, so all three see
     * the same list element type.
     */
    private val itemsSerializer = ListSerializer(OrderItemDto.serializer())
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.OrderRequestDto") {
        element<String>("storeId")
        element("items", itemsSerializer.descriptor)
        // isOptional marks elements that may be missing from input. When one is missing, the
        // decoder leaves its local at null, and null is then the field's final value.
        element("deliveryAddress", AddressDto.serializer().nullable.descriptor, isOptional = true)
        element("deliveryOption", DeliveryOptionDto.serializer().descriptor)
        element("paymentMethod", PaymentMethodDto.serializer().descriptor)
        element<String?>("notes", isOptional = true)
        element<String?>("recipientName", isOptional = true)
        element<String?>("recipientPhone", isOptional = true)
        element<String?>("paymentNote", isOptional = true)
        element<String?>("deliveryNote", isOptional = true)
        // clientTrackingKey is required: it is written every time, and a missing key makes
        // decoding fail, unlike the optional notes fields above it.
        element<String>("clientTrackingKey")
        element("pricing", OrderPricingPayloadDto.serializer().nullable.descriptor, isOptional = true)
        element("paymentInfo", OrderPaymentInfoDto.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: OrderRequestDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.storeId)
            encodeSerializableElement(descriptor, 1, itemsSerializer, value.items)
            // The element is written when the format requests default values or when the address
            // is set. With a null address and no such request, the key is left out entirely rather
            // than written as null. The same pattern repeats for indices 5 to 9 and 11.
            if (shouldEncodeElementDefault(descriptor, 2) || value.deliveryAddress != null) {
                encodeNullableSerializableElement(descriptor, 2, AddressDto.serializer(), value.deliveryAddress)
            }
            encodeSerializableElement(descriptor, 3, DeliveryOptionDto.serializer(), value.deliveryOption)
            encodeSerializableElement(descriptor, 4, PaymentMethodDto.serializer(), value.paymentMethod)
            if (shouldEncodeElementDefault(descriptor, 5) || value.notes != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.notes)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.recipientName != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.recipientName)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.recipientPhone != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.recipientPhone)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.paymentNote != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.paymentNote)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.deliveryNote != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.deliveryNote)
            }
            // Required elements need no condition, because they have no default to skip.
            encodeStringElement(descriptor, 10, value.clientTrackingKey)
            if (shouldEncodeElementDefault(descriptor, 11) || value.pricing != null) {
                encodeNullableSerializableElement(descriptor, 11, OrderPricingPayloadDto.serializer(), value.pricing)
            }
            encodeSerializableElement(descriptor, 12, OrderPaymentInfoDto.serializer(), value.paymentInfo)
        }
    }

    /**
     * Every local starts at null, meaning the element has not been seen yet. For required fields
     * this is checked after the loop; for optional fields null becomes the final value.
     */
    override fun deserialize(decoder: Decoder): OrderRequestDto {
        var storeId: String? = null
        var items: List<OrderItemDto>? = null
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
        var paymentInfo: OrderPaymentInfoDto? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                // decodeElementIndex may return indices in any order, so the loop does not depend
                // on the order of fields in the input.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> storeId = decodeStringElement(descriptor, index)
                    // The earlier value is passed back as previousValue, so the element's
                    // serializer decides how a repeated key is handled. String elements such as
                    // storeId are simply overwritten.
                    1 -> items = decodeSerializableElement(descriptor, index, itemsSerializer, items)
                    2 -> deliveryAddress = decodeNullableSerializableElement(descriptor, index, AddressDto.serializer(), deliveryAddress)
                    3 -> deliveryOption = decodeSerializableElement(descriptor, index, DeliveryOptionDto.serializer(), deliveryOption)
                    4 -> paymentMethod = decodeSerializableElement(descriptor, index, PaymentMethodDto.serializer(), paymentMethod)
                    5 -> notes = decodeNullableSerializableElement(descriptor, index, String.serializer(), notes)
                    6 -> recipientName = decodeNullableSerializableElement(descriptor, index, String.serializer(), recipientName)
                    7 -> recipientPhone = decodeNullableSerializableElement(descriptor, index, String.serializer(), recipientPhone)
                    8 -> paymentNote = decodeNullableSerializableElement(descriptor, index, String.serializer(), paymentNote)
                    9 -> deliveryNote = decodeNullableSerializableElement(descriptor, index, String.serializer(), deliveryNote)
                    10 -> clientTrackingKey = decodeStringElement(descriptor, index)
                    11 -> pricing = decodeNullableSerializableElement(descriptor, index, OrderPricingPayloadDto.serializer(), pricing)
                    12 -> paymentInfo = decodeSerializableElement(descriptor, index, OrderPaymentInfoDto.serializer(), paymentInfo)
                    // DECODE_DONE ends the object, and any index outside 0 to 12 is rejected with
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Required fields are checked in argument order, so the first one missing is the one
        // reported. For example, input with storeId, items, deliveryOption, paymentMethod and
        // paymentInfo but no clientTrackingKey throws for clientTrackingKey. Input with no notes
        // still succeeds, with notes null.
        return OrderRequestDto(
            storeId = storeId ?: throw MissingFieldException("storeId", descriptor.serialName),
            items = items ?: throw MissingFieldException("items", descriptor.serialName),
            deliveryAddress = deliveryAddress,
            deliveryOption = deliveryOption ?: throw MissingFieldException("deliveryOption", descriptor.serialName),
            paymentMethod = paymentMethod ?: throw MissingFieldException("paymentMethod", descriptor.serialName),
            notes = notes,
            recipientName = recipientName,
            recipientPhone = recipientPhone,
            paymentNote = paymentNote,
            deliveryNote = deliveryNote,
            clientTrackingKey = clientTrackingKey ?: throw MissingFieldException("clientTrackingKey", descriptor.serialName),
            pricing = pricing,
            paymentInfo = paymentInfo ?: throw MissingFieldException("paymentInfo", descriptor.serialName),
        )
    }
}
