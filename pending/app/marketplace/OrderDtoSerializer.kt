/*
 * Converts OrderDto to and from any kotlinx.serialization format through one object that owns the
 * element layout. The descriptor fixes 29 element names at indices 0 to 28, and deserialize,
 * serialize and childSerializers all address elements by those same indices, so all three must
 * change together. Decoding takes elements in whatever order the decoder reports them, records
 * each index it reads as a bit in a mask, and passes that mask with the values to the OrderDto
 * constructor. Encoding always writes id, storeId and status, and writes every other element only
 * when the format asks for defaults or the value differs from its default.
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

/**
 * Opting in to InternalSerializationApi is required because GeneratedSerializer and
 * PluginGeneratedSerialDescriptor come from the library's internal package.
 */
@OptIn(InternalSerializationApi::class)
object OrderDtoSerializer : GeneratedSerializer<OrderDto> {

    /**
     * The third argument, 29, is the element count and must equal the number of addElement calls
     * below, and each call's position becomes that element's index. Passing this as the generated
     * serializer lets the descriptor build its element descriptors from childSerializers. The
     * second addElement argument marks an element optional; only id, storeId and status are added
     * as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.OrderDto", this, 29).also { descriptor ->
        descriptor.addElement("id", false)
        descriptor.addElement("orderNumber", true)
        descriptor.addElement("userId", true)
        descriptor.addElement("storeId", false)
        descriptor.addElement("items", true)
        descriptor.addElement("status", false)
        descriptor.addElement("totalAmount", true)
        descriptor.addElement("subtotalAmount", true)
        descriptor.addElement("discountAmount", true)
        descriptor.addElement("promoCode", true)
        descriptor.addElement("promoDiscountAmount", true)
        descriptor.addElement("deliveryAddress", true)
        descriptor.addElement("deliveryOption", true)
        descriptor.addElement("paymentMethod", true)
        descriptor.addElement("paymentSummary", true)
        descriptor.addElement("paymentGateway", true)
        descriptor.addElement("paymentExpiresAt", true)
        descriptor.addElement("paymentExpiresInSeconds", true)
        descriptor.addElement("canPayOnline", true)
        descriptor.addElement("requiresPayment", true)
        descriptor.addElement("stockReserved", true)
        descriptor.addElement("notes", true)
        descriptor.addElement("recipientName", true)
        descriptor.addElement("recipientPhone", true)
        descriptor.addElement("paymentNote", true)
        descriptor.addElement("deliveryNote", true)
        descriptor.addElement("estimatedDeliveryTime", true)
        descriptor.addElement("createdAt", true)
        descriptor.addElement("updatedAt", true)
    }

    /**
     * Reads one OrderDto structure: beginStructure opens it, the loop pulls element indices until
     * DECODE_DONE, and endStructure closes it. Each branch overwrites the local for its index, so
     * when a key repeats, the later value wins for plain values.
     */
    override fun deserialize(decoder: Decoder): OrderDto {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        // Only index 4, the items list, takes its serializer from this shared array, and the
        // unchecked cast in the items branch depends on that entry producing a List<OrderItemDto>.
        val kSerializerArr: Array<KSerializer<Any?>> = OrderDto.childSerializers
        // A local stays null when the input lacks its element and reaches the constructor that
        // way; the mask records which elements were really read.
        var id: String? = null
        var orderNumber: String? = null
        var userId: String? = null
        var storeId: String? = null
        var items: List<OrderItemDto>? = null
        var status: String? = null
        // totalAmount is the only primitive local, so a missing totalAmount is handed over as 0.0
        // with bit 0x40 clear, the same value serialize treats as its default.
        var totalAmount = 0.0
        var subtotalAmount: Double? = null
        var discountAmount: Double? = null
        var promoCode: String? = null
        var promoDiscountAmount: Double? = null
        var deliveryAddress: AddressDto? = null
        var deliveryOption: DeliveryOptionDto? = null
        var paymentMethod: OrderPaymentMethodDto? = null
        var paymentSummary: OrderPaymentSummaryDto? = null
        var paymentGateway: PaymentGateway? = null
        var paymentExpiresAt: String? = null
        var paymentExpiresInSeconds: Int? = null
        var canPayOnline: Boolean? = null
        var requiresPayment: Boolean? = null
        var stockReserved: Boolean? = null
        var notes: String? = null
        var recipientName: String? = null
        var recipientPhone: String? = null
        var paymentNote: String? = null
        var deliveryNote: String? = null
        var estimatedDeliveryTime: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // one bit per element index that was read
        var i = 0
        // z keeps the loop running until the decoder returns DECODE_DONE; any index outside 0..28
        // throws UnknownFieldException instead.
        var z = true
        while (z) {
            when (val w = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.Companion.DECODE_DONE -> z = false
                // Index n sets bit 1 shl n. For example, reading only id, storeId and status gives
                // 1 or 8 or 0x20 = 0x29.
                0 -> { id = compositeDecoder.decodeStringElement(serialDescriptor, 0); i = i or 1 }
                // Nullable elements go through decodeNullableSerializableElement, so an explicit
                // null in the input stores null and still sets the bit, while an absent element
                // leaves the bit clear.
                1 -> { orderNumber = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), orderNumber); i = i or 2 }
                2 -> { userId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), userId); i = i or 4 }
                // Like id and status, storeId is read with decodeStringElement, which returns a
                // non-null String, so these three hold either a decoded string or stay null when
                // absent.
                3 -> { storeId = compositeDecoder.decodeStringElement(serialDescriptor, 3); i = i or 8 }
                // The shared serializer is typed KSerializer<Any?>, hence the cast back to
                // List<OrderItemDto>?; the current list is passed as the previous value for a
                // repeated key.
                4 -> { items = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, kSerializerArr[4], items) as List<OrderItemDto>?; i = i or 0x10 }
                5 -> { status = compositeDecoder.decodeStringElement(serialDescriptor, 5); i = i or 0x20 }
                // decodeDoubleElement returns a primitive, so totalAmount cannot be decoded as
                // null.
                6 -> { totalAmount = compositeDecoder.decodeDoubleElement(serialDescriptor, 6); i = i or 0x40 }
                7 -> { subtotalAmount = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, Double.serializer(), subtotalAmount); i = i or 0x80 }
                8 -> { discountAmount = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, Double.serializer(), discountAmount); i = i or 0x100 }
                9 -> { promoCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), promoCode); i = i or 0x200 }
                10 -> { promoDiscountAmount = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, Double.serializer(), promoDiscountAmount); i = i or 0x400 }
                // Nested objects use their own serializer objects; the same object must appear for
                // this index in serialize and in childSerializers.
                11 -> { deliveryAddress = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, AddressDtoSerializer, deliveryAddress); i = i or 0x800 }
                12 -> { deliveryOption = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, DeliveryOptionDtoSerializer, deliveryOption); i = i or 0x1000 }
                13 -> { paymentMethod = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, OrderPaymentMethodDtoSerializer, paymentMethod); i = i or 0x2000 }
                14 -> { paymentSummary = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, OrderPaymentSummaryDtoSerializer, paymentSummary); i = i or 0x4000 }
                15 -> { paymentGateway = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, OrderPaymentGatewayDtoSerializer, paymentGateway); i = i or 0x8000 }
                16 -> { paymentExpiresAt = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, String.serializer(), paymentExpiresAt); i = i or 0x10000 }
                17 -> { paymentExpiresInSeconds = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, Int.serializer(), paymentExpiresInSeconds); i = i or 0x20000 }
                18 -> { canPayOnline = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, Boolean.serializer(), canPayOnline); i = i or 0x40000 }
                19 -> { requiresPayment = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, Boolean.serializer(), requiresPayment); i = i or 0x80000 }
                20 -> { stockReserved = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 20, Boolean.serializer(), stockReserved); i = i or 0x100000 }
                21 -> { notes = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 21, String.serializer(), notes); i = i or 0x200000 }
                22 -> { recipientName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 22, String.serializer(), recipientName); i = i or 0x400000 }
                23 -> { recipientPhone = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 23, String.serializer(), recipientPhone); i = i or 0x800000 }
                24 -> { paymentNote = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 24, String.serializer(), paymentNote); i = i or 0x1000000 }
                25 -> { deliveryNote = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 25, String.serializer(), deliveryNote); i = i or 0x2000000 }
                26 -> { estimatedDeliveryTime = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 26, String.serializer(), estimatedDeliveryTime); i = i or 0x4000000 }
                27 -> { createdAt = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 27, String.serializer(), createdAt); i = i or 0x8000000 }
                // updatedAt at index 28 is the last element and sets the highest used bit,
                // 0x10000000, so all 29 bits fit in an Int. A new element would need index 29, a
                // descriptor count of 30 and bit 0x20000000.
                28 -> { updatedAt = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 28, String.serializer(), updatedAt); i = i or 0x10000000 }
                else -> throw UnknownFieldException(w)
            }
        }
        // Runs only after DECODE_DONE so the format can finish the structure opened by
        // beginStructure before its caller reads on.
        compositeDecoder.endStructure(serialDescriptor)
        // The mask goes first, then the 29 values in descriptor order. Swapping two arguments of
        // the same type would still compile but would silently mix up elements.
        return OrderDto(
            i,
            id,
            orderNumber,
            userId,
            storeId,
            items,
            status,
            totalAmount,
            subtotalAmount,
            discountAmount,
            promoCode,
            promoDiscountAmount,
            deliveryAddress,
            deliveryOption,
            paymentMethod,
            paymentSummary,
            paymentGateway,
            paymentExpiresAt,
            paymentExpiresInSeconds,
            canPayOnline,
            requiresPayment,
            stockReserved,
            notes,
            recipientName,
            recipientPhone,
            paymentNote,
            deliveryNote,
            estimatedDeliveryTime,
            createdAt,
            updatedAt)
    }

    /**
     * Writes elements in index order. shouldEncodeElementDefault lets the format force defaults
     * out, for example a Json configured with encodeDefaults; otherwise an element equal to its
     * default is left out of the output entirely.
     */
    override fun serialize(encoder: Encoder, value: OrderDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Fetched only for index 4, so items is written with the same list serializer that
        // deserialize reads it with.
        val kSerializerArr: Array<KSerializer<Any?>> = OrderDto.childSerializers
        // id, storeId and status have no default check and are written on every call.
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        // Example: with orderNumber = null and a format that does not encode defaults, the
        // condition is false and the key is left out rather than written as null. A reader then
        // leaves orderNumber null with its bit clear.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.orderNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.orderNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.userId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.userId)
        }
        compositeEncoder.encodeStringElement(descriptor, 3, value.storeId)
        // items is compared by content, so any empty list is skipped while a list with one or more
        // items is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.items != emptyList<OrderItemDto>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, kSerializerArr[4], value.items)
        }
        compositeEncoder.encodeStringElement(descriptor, 5, value.status)
        // Example: a totalAmount of 12.5 gives compareTo 1 and is encoded, while exactly 0.0 gives
        // 0 and is skipped unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.totalAmount.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 6, value.totalAmount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.subtotalAmount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.subtotalAmount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.discountAmount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.discountAmount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.promoCode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.promoCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.promoDiscountAmount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.promoDiscountAmount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.deliveryAddress != null) {
            // The nested serializer opens its own structure inside this one and must close it
            // before the next element is written.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, AddressDtoSerializer, value.deliveryAddress)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.deliveryOption != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, DeliveryOptionDtoSerializer, value.deliveryOption)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.paymentMethod != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, OrderPaymentMethodDtoSerializer, value.paymentMethod)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.paymentSummary != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, OrderPaymentSummaryDtoSerializer, value.paymentSummary)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.paymentGateway != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, OrderPaymentGatewayDtoSerializer, value.paymentGateway)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.paymentExpiresAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.paymentExpiresAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.paymentExpiresInSeconds != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.paymentExpiresInSeconds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.canPayOnline != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), value.canPayOnline)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.requiresPayment != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), value.requiresPayment)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.stockReserved != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), value.stockReserved)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.notes != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.notes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.recipientName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 22, String.serializer(), value.recipientName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.recipientPhone != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.recipientPhone)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.paymentNote != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 24, String.serializer(), value.paymentNote)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.deliveryNote != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.deliveryNote)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.estimatedDeliveryTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.estimatedDeliveryTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.createdAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 27, String.serializer(), value.createdAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.updatedAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 28, String.serializer(), value.updatedAt)
        }
        // Closes the structure opened at the top and must come after the last element.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns one serializer per index in descriptor order. The nullable wrappers match the
     * nullable elements, and index 4 reuses the shared list serializer. The descriptor derives its
     * element descriptors from this array, so it must list the same serializers that deserialize
     * and serialize use at each index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr: Array<KSerializer<Any?>> = OrderDto.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            kSerializerArr[4],
            String.serializer(),
            Double.serializer(),
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            AddressDtoSerializer.nullable,
            DeliveryOptionDtoSerializer.nullable,
            OrderPaymentMethodDtoSerializer.nullable,
            OrderPaymentSummaryDtoSerializer.nullable,
            OrderPaymentGatewayDtoSerializer.nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable)
    }
}
