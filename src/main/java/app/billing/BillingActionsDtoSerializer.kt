/*
 * Reads and writes BillingActionsDto by hand: four nullable Boolean flags and a nullable
 * BillingRefundPreviewDto, all optional elements. deserialize starts every element at null and
 * overwrites those present, handing the nested preview to its own serializer. serialize drops null
 * elements unless the encoder asks for defaults, so after a round trip an absent flag and an
 * explicit null both come back as null.
 */
package app.billing

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BillingActionsDtoSerializer : GeneratedSerializer<BillingActionsDto> {
    val descriptor0: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.billing.BillingActionsDto", this, 5).apply {
        // Indices 0 to 4 follow this order, and deserialize, serialize and childSerializers all
        // rely on it.
        addElement("hasSavedCard", true); addElement("canCancelAutoRenew", true); addElement("canUnbindCard", true); addElement("canRequestRefund", true); addElement("refundPreview", true)
    }

    override val descriptor: SerialDescriptor get() = descriptor0
    override fun childSerializers(): Array<KSerializer<*>> {
        val boolean = Boolean.serializer()
        // Every slot is reported as nullable, matching the nullable decode and encode calls below.
        return arrayOf(boolean.nullable, boolean.nullable, boolean.nullable, boolean.nullable, BillingRefundPreviewDto.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): BillingActionsDto {
        val data = descriptor0
        val input = decoder.beginStructure(data)
        var hasSavedCard: Boolean? = null
        var canCancelAutoRenew: Boolean? = null
        var canUnbindCard: Boolean? = null
        var canRequestRefund: Boolean? = null
        var refundPreview: BillingRefundPreviewDto? = null
        var reading = true
        while (reading) {
            // An index the branches do not list, including any beyond 4, throws
            // UnknownFieldException instead of being skipped.
            when (val index = input.decodeElementIndex(data)) {
                -1 -> reading = false
                // Each call passes the current local as the previous value; an element whose key
                // never appears is never decoded and stays null.
                0 -> hasSavedCard = input.decodeNullableSerializableElement(data, 0, Boolean.serializer(), hasSavedCard)
                1 -> canCancelAutoRenew = input.decodeNullableSerializableElement(data, 1, Boolean.serializer(), canCancelAutoRenew)
                2 -> canUnbindCard = input.decodeNullableSerializableElement(data, 2, Boolean.serializer(), canUnbindCard)
                3 -> canRequestRefund = input.decodeNullableSerializableElement(data, 3, Boolean.serializer(), canRequestRefund)
                // The nested preview decodes through the BillingRefundPreviewDto serializer, and a
                // JSON null leaves refundPreview null.
                4 -> refundPreview = input.decodeNullableSerializableElement(data, 4, BillingRefundPreviewDto.serializer(), refundPreview)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(data)
        // Example: input {"canUnbindCard":false} yields BillingActionsDto(null, null, false, null,
        // null).
        return BillingActionsDto(hasSavedCard, canCancelAutoRenew, canUnbindCard, canRequestRefund, refundPreview)
    }

    override fun serialize(encoder: Encoder, value: BillingActionsDto) {
        val output = encoder.beginStructure(descriptor0)
        // A false flag is still written, since only null counts as the default here; with default
        // encoding off a null flag produces no key at all.
        if (output.shouldEncodeElementDefault(descriptor0, 0) || value.hasSavedCard != null) output.encodeNullableSerializableElement(descriptor0, 0, Boolean.serializer(), value.hasSavedCard)
        if (output.shouldEncodeElementDefault(descriptor0, 1) || value.canCancelAutoRenew != null) output.encodeNullableSerializableElement(descriptor0, 1, Boolean.serializer(), value.canCancelAutoRenew)
        if (output.shouldEncodeElementDefault(descriptor0, 2) || value.canUnbindCard != null) output.encodeNullableSerializableElement(descriptor0, 2, Boolean.serializer(), value.canUnbindCard)
        if (output.shouldEncodeElementDefault(descriptor0, 3) || value.canRequestRefund != null) output.encodeNullableSerializableElement(descriptor0, 3, Boolean.serializer(), value.canRequestRefund)
        if (output.shouldEncodeElementDefault(descriptor0, 4) || value.refundPreview != null) output.encodeNullableSerializableElement(descriptor0, 4, BillingRefundPreviewDto.serializer(), value.refundPreview)
        output.endStructure(descriptor0)
    }

}
