/*
 * Converts StoreAdminOrderItemDto to and from a structured format by hand, using six elements that
 * are all marked optional in the descriptor. serialize writes each nullable field only when it is
 * non-null or the format asks for defaults. deserialize accepts keys in any order and leaves every
 * absent one null. Because nothing is required, there is no presence mask or missing-field check,
 * and even an empty object decodes to an item with all fields null.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StoreAdminOrderItemDtoSerializer :
    GeneratedSerializer<StoreAdminOrderItemDto> {
    /**
     * Element order defines the indexes used by serialize, deserialize and childSerializers, so
     * changing one means changing all three.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garvabex.app.data.marketplace.StoreAdminOrderItemDto",
            this,
            6,
        ).also {
            it.addElement("productId", true)
            it.addElement("productName", true)
            it.addElement("quantity", true)
            it.addElement("unitPrice", true)
            it.addElement("totalPrice", true)
            it.addElement("imageURL", true)
        }

    override fun serialize(
        encoder: Encoder,
        value: StoreAdminOrderItemDto,
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Every field defaults to null, so a null field is omitted unless
        // shouldEncodeElementDefault reports that the format encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || value.productId != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.productId)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.productName != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.productName)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.quantity != null) {
            // quantity uses the Int serializer and the two prices use the Double serializer, so
            // the decoder must read the same types at indexes 2 to 4.
            output.encodeNullableSerializableElement(desc, 2, Int.serializer(), value.quantity)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.unitPrice != null) {
            output.encodeNullableSerializableElement(desc, 3, Double.serializer(), value.unitPrice)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.totalPrice != null) {
            output.encodeNullableSerializableElement(desc, 4, Double.serializer(), value.totalPrice)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.imageURL != null) {
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.imageURL)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): StoreAdminOrderItemDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var productId: String? = null
        var productName: String? = null
        var quantity: Int? = null
        var unitPrice: Double? = null
        var totalPrice: Double? = null
        var imageURL: String? = null
        // index only controls the loop, which ends when decodeElementIndex returns -1 after all
        // present keys are read.
        var index = 1
        while (index != 0) {
            when (val i = input.decodeElementIndex(desc)) {
                -1 -> index = 0
                // The current value is passed as the previous one, so a repeated key replaces what
                // was read earlier.
                0 -> productId = input.decodeNullableSerializableElement(desc, 0, String.serializer(), productId)
                1 -> productName = input.decodeNullableSerializableElement(desc, 1, String.serializer(), productName)
                2 -> quantity = input.decodeNullableSerializableElement(desc, 2, Int.serializer(), quantity)
                3 -> unitPrice = input.decodeNullableSerializableElement(desc, 3, Double.serializer(), unitPrice)
                4 -> totalPrice = input.decodeNullableSerializableElement(desc, 4, Double.serializer(), totalPrice)
                5 -> imageURL = input.decodeNullableSerializableElement(desc, 5, String.serializer(), imageURL)
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure runs after the loop so the decoder finishes the object before the item is
        // built.
        input.endStructure(desc)
        // An absent key and an explicit null cannot be told apart here, because both leave the
        // field null.
        return StoreAdminOrderItemDto(
            productId = productId,
            productName = productName,
            quantity = quantity,
            unitPrice = unitPrice,
            totalPrice = totalPrice,
            imageURL = imageURL,
        )
    }

    /**
     * Every element is nullable, matching the descriptor's all-optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
        )
}
