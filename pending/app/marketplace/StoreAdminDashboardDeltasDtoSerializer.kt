/*
 * Converts StoreAdminDashboardDeltasDto, which holds four optional nullable Double figures, to and
 * from kotlinx.serialization formats. Each figure keeps the same index in the descriptor, the
 * decode branches, the encode checks and childSerializers, so reordering it in one place alone
 * would pair values with the wrong names. Decoding sets bit 1 shl index for each element read and
 * passes the mask with the four values to the constructor. Encoding writes a figure only when it
 * is non-null or the format asks for defaults.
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
object StoreAdminDashboardDeltasDtoSerializer : GeneratedSerializer<StoreAdminDashboardDeltasDto> {

    /**
     * All four elements are optional, so an empty input structure decodes with every value null
     * and a mask of 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminDashboardDeltasDto", this, 4).also { descriptor ->
        descriptor.addElement("gmv", true)
        descriptor.addElement("storePayout", true)
        descriptor.addElement("orders", true)
        descriptor.addElement("platformRevenue", true)
    }

    override fun deserialize(decoder: Decoder): StoreAdminDashboardDeltasDto {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        // one bit per element index that was read
        var i = 0
        var gmv: Double? = null
        var storePayout: Double? = null
        var orders: Double? = null
        var platformRevenue: Double? = null
        var z = true
        while (z) {
            // orders is decoded as a Double, the same as the other three figures, not as an Int.
            when (val w = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.Companion.DECODE_DONE -> z = false
                // Example: an input holding gmv and orders gives i = 1 or 4 = 5, with storePayout
                // and platformRevenue left null.
                0 -> { gmv = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, Double.serializer(), gmv); i = i or 1 }
                1 -> { storePayout = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, Double.serializer(), storePayout); i = i or 2 }
                2 -> { orders = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, Double.serializer(), orders); i = i or 4 }
                3 -> { platformRevenue = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, Double.serializer(), platformRevenue); i = i or 8 }
                else -> throw UnknownFieldException(w)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        return StoreAdminDashboardDeltasDto(i, gmv, storePayout, orders, platformRevenue)
    }

    override fun serialize(encoder: Encoder, value: StoreAdminDashboardDeltasDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // An explicit null and an absent value are both omitted here unless defaults are encoded,
        // so a round trip loses the difference that the mask recorded on decode.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.gmv != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.gmv)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.storePayout != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.storePayout)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.orders != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.orders)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.platformRevenue != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.platformRevenue)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Order matches indices 0 to 3; each entry is a nullable Double serializer, matching the
     * decode and encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable
        )
    }
}
