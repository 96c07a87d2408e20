/*
 * Converts StoreAdminOrderDto to and from any kotlinx.serialization format, mapping eighteen named
 * elements onto the DTO's constructor arguments. The descriptor, childSerializers, the deserialize
 * branches and the serialize calls all share one element order, from index 0 for "_id" to 17 for
 * "settlementSummary", so adding or moving a field means changing every one of them together.
 * Decoding accepts elements in any order, requires only "_id", and fills absent elements with null
 * or an empty item list. Encoding always writes "_id" and writes the other elements only when they
 * differ from those defaults or when the encoder asks for defaults.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Holds no mutable state, so one instance serves every call. The "items" element depends on
 * StoreAdminOrderDto.childSerializers, whose index 4 must hold the list serializer that matches
 * element 4 here.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object StoreAdminOrderDtoSerializer : GeneratedSerializer<StoreAdminOrderDto> {
    // Serializer of the "items" list, taken from the DTO's own child serializers
    @Suppress("UNCHECKED_CAST")
    private val itemsSerializer: KSerializer<List<Any>>
        get() = StoreAdminOrderDto.childSerializers[4] as KSerializer<List<Any>>

    /**
     * Built once, when the object is initialized. Because it reads itemsSerializer,
     * StoreAdminOrderDto.childSerializers must already be usable at that point. Every element
     * except "_id" is marked optional, which lets decoders accept input without those keys and
     * lets encoders leave them out.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminOrderDto") {
        element("_id", String.serializer().descriptor, isOptional = false)
        element("orderNumber", String.serializer().nullable.descriptor, isOptional = true)
        // Uses FlexibleMongoIdSerializer instead of String.serializer(), and its result is stored
        // in a String? variable. The nullable wrapper allows an explicit null value as well as an
        // absent key.
        element("storeId", FlexibleMongoIdSerializer.nullable.descriptor, isOptional = true)
        element("storeName", String.serializer().nullable.descriptor, isOptional = true)
        // Not wrapped in nullable, unlike its neighbours: the element may be missing, but when
        // present it is described by the list serializer itself.
        element("items", itemsSerializer.descriptor, isOptional = true)
        element("status", String.serializer().nullable.descriptor, isOptional = true)
        element("statusLabel", String.serializer().nullable.descriptor, isOptional = true)
        element("totalAmount", Double.serializer().nullable.descriptor, isOptional = true)
        element("storePayoutAmount", Double.serializer().nullable.descriptor, isOptional = true)
        element("commission", Double.serializer().nullable.descriptor, isOptional = true)
        element("recipientName", String.serializer().nullable.descriptor, isOptional = true)
        element("recipientPhone", String.serializer().nullable.descriptor, isOptional = true)
        element("deliveryAddress", StoreAdminAddressDtoSerializer.nullable.descriptor, isOptional = true)
        element("deliveryOption", StoreAdminDeliveryOptionDtoSerializer.nullable.descriptor, isOptional = true)
        element("paymentMethod", StoreAdminPaymentMethodDtoSerializer.nullable.descriptor, isOptional = true)
        element("notes", String.serializer().nullable.descriptor, isOptional = true)
        element("createdAt", String.serializer().nullable.descriptor, isOptional = true)
        element("settlementSummary", StoreAdminSettlementDtoSerializer.nullable.descriptor, isOptional = true)
    }

    /**
     * Entry i must be the serializer used for element i in the descriptor and in deserialize. If
     * the two disagree, an element would be described as one type and decoded as another.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer().nullable,
            FlexibleMongoIdSerializer.nullable,
            String.serializer().nullable,
            StoreAdminOrderDto.childSerializers[4],
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            StoreAdminAddressDtoSerializer.nullable,
            StoreAdminDeliveryOptionDtoSerializer.nullable,
            StoreAdminPaymentMethodDtoSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            StoreAdminSettlementDtoSerializer.nullable,
        )

    /**
     * Each element has a local var that starts as null. bitMask0 gains bit i when element i is
     * read, so index 5 sets 0x20, which is 1 shl 5, and index 17 sets 0x20000, which is 1 shl 17.
     * The format decides the order in which elements arrive, so the loop keeps asking for the next
     * index instead of reading fields in sequence.
     */
    override fun deserialize(decoder: Decoder): StoreAdminOrderDto {
        var bitMask0 = 0

        var id: String? = null
        var orderNumber: String? = null
        var storeId: String? = null
        var storeName: String? = null
        var items: List<Any>? = null
        var status: String? = null
        var statusLabel: String? = null
        var totalAmount: Double? = null
        var storePayoutAmount: Double? = null
        var commission: Double? = null
        var recipientName: String? = null
        var recipientPhone: String? = null
        var deliveryAddress: StoreAdminAddressDto? = null
        var deliveryOption: StoreAdminDeliveryOptionDto? = null
        var paymentMethod: StoreAdminPaymentMethodDto? = null
        var notes: String? = null
        var createdAt: String? = null
        var settlementSummary: StoreAdminSettlementDto? = null
        // Every element read must happen between this call and the matching endStructure after the
        // loop.
        val input = decoder.beginStructure(descriptor)

        while (true) {
            // -1 means the structure has no more elements. Indices 0 to 17 match descriptor
            // positions, and any other index throws UnknownFieldException.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // Read as a plain non-null string, so input must carry a real value for "_id".
                    // The bit is set only after the read returns.
                    id = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    val localOrderNumber = orderNumber
                    // The value from an earlier occurrence of the same key is passed as
                    // previousValue, so a repeated key reaches the decoder together with what was
                    // already decoded. Every nullable element below follows the same pattern.
                    orderNumber = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), localOrderNumber)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    val localStoreId = storeId
                    storeId = input.decodeNullableSerializableElement(descriptor, 2, FlexibleMongoIdSerializer, localStoreId)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    val localStoreName = storeName
                    storeName = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), localStoreName)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    val localItems = items
                    // Uses the non-nullable decode call with itemsSerializer, a getter that
                    // re-reads childSerializers[4] each time it is accessed.
                    items = input.decodeSerializableElement(descriptor, 4, itemsSerializer, localItems)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    val localStatus = status
                    status = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), localStatus)
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    val localStatusLabel = statusLabel
                    statusLabel = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), localStatusLabel)
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    val localTotalAmount = totalAmount
                    totalAmount = input.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), localTotalAmount)
                    bitMask0 = bitMask0 or 0x00000080
                }
                8 -> {
                    val localStorePayoutAmount = storePayoutAmount
                    storePayoutAmount = input.decodeNullableSerializableElement(descriptor, 8, Double.serializer(), localStorePayoutAmount)
                    bitMask0 = bitMask0 or 0x00000100
                }
                9 -> {
                    val localCommission = commission
                    commission = input.decodeNullableSerializableElement(descriptor, 9, Double.serializer(), localCommission)
                    bitMask0 = bitMask0 or 0x00000200
                }
                10 -> {
                    val localRecipientName = recipientName
                    recipientName = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), localRecipientName)
                    bitMask0 = bitMask0 or 0x00000400
                }
                11 -> {
                    val localRecipientPhone = recipientPhone
                    recipientPhone = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), localRecipientPhone)
                    bitMask0 = bitMask0 or 0x00000800
                }
                12 -> {
                    val localDeliveryAddress = deliveryAddress
                    deliveryAddress = input.decodeNullableSerializableElement(descriptor, 12, StoreAdminAddressDtoSerializer, localDeliveryAddress)
                    bitMask0 = bitMask0 or 0x00001000
                }
                13 -> {
                    val localDeliveryOption = deliveryOption
                    deliveryOption = input.decodeNullableSerializableElement(descriptor, 13, StoreAdminDeliveryOptionDtoSerializer, localDeliveryOption)
                    bitMask0 = bitMask0 or 0x00002000
                }
                14 -> {
                    val localPaymentMethod = paymentMethod
                    paymentMethod = input.decodeNullableSerializableElement(descriptor, 14, StoreAdminPaymentMethodDtoSerializer, localPaymentMethod)
                    bitMask0 = bitMask0 or 0x00004000
                }
                15 -> {
                    val localNotes = notes
                    notes = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), localNotes)
                    bitMask0 = bitMask0 or 0x00008000
                }
                16 -> {
                    val localCreatedAt = createdAt
                    createdAt = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), localCreatedAt)
                    bitMask0 = bitMask0 or 0x00010000
                }
                17 -> {
                    val localSettlementSummary = settlementSummary
                    settlementSummary = input.decodeNullableSerializableElement(descriptor, 17, StoreAdminSettlementDtoSerializer, localSettlementSummary)
                    bitMask0 = bitMask0 or 0x00020000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs before the required-field check, so a missing "_id" is reported only after the
        // whole structure has been read.
        input.endStructure(descriptor)
        // "_id" is the only element without a default value
        if ((bitMask0 and 0x00000001) == 0) {
            // The exception names both the key and the descriptor's serial name.
            throw MissingFieldException("_id", descriptor.serialName)
        }
        // Arguments are positional, in descriptor order. id!! cannot meet null here, because bit 0
        // is set only right after a non-null string is assigned to id. An absent "items" becomes
        // an empty list, and every other absent element stays null.
        return StoreAdminOrderDto(
            id!!,
            orderNumber,
            storeId,
            storeName,
            items ?: emptyList(),
            status,
            statusLabel,
            totalAmount,
            storePayoutAmount,
            commission,
            recipientName,
            recipientPhone,
            deliveryAddress,
            deliveryOption,
            paymentMethod,
            notes,
            createdAt,
            settlementSummary,
        )
    }

    /**
     * Writes "_id" unconditionally. Every other element is written only when it differs from its
     * default (null, or an empty list for "items"), or when shouldEncodeElementDefault returns
     * true for that index. For example, an order with only id and status set is written as two
     * keys unless defaults are requested.
     */
    override fun serialize(encoder: Encoder, value: StoreAdminOrderDto) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.id)
        // When defaults are not requested, a null orderNumber is left out entirely instead of
        // being written as null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.orderNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.orderNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.storeId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, FlexibleMongoIdSerializer, value.storeId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.storeName != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.storeName)
        }
        // List equality compares contents, so an empty list of any list class counts as the
        // default and is skipped. A list with even one item is always written.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.items != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 4, itemsSerializer, value.items)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.status != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.statusLabel != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.statusLabel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.totalAmount != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.totalAmount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.storePayoutAmount != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.storePayoutAmount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.commission != null) {
            output.encodeNullableSerializableElement(descriptor, 9, Double.serializer(), value.commission)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.recipientName != null) {
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.recipientName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.recipientPhone != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.recipientPhone)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.deliveryAddress != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StoreAdminAddressDtoSerializer, value.deliveryAddress)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.deliveryOption != null) {
            output.encodeNullableSerializableElement(descriptor, 13, StoreAdminDeliveryOptionDtoSerializer, value.deliveryOption)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.paymentMethod != null) {
            output.encodeNullableSerializableElement(descriptor, 14, StoreAdminPaymentMethodDtoSerializer, value.paymentMethod)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.notes != null) {
            output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.notes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.createdAt != null) {
            output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.createdAt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.settlementSummary != null) {
            output.encodeNullableSerializableElement(descriptor, 17, StoreAdminSettlementDtoSerializer, value.settlementSummary)
        }
        // Closes the structure opened above. Omitted elements need no marker because the
        // descriptor declares them optional.
        output.endStructure(descriptor)
    }
}
