/*
 * Converts ServiceEngineerClientDetailDto to and from an encoded structure with three keyed
 * elements: id, displayName and orders. The descriptor fixes each element's name, index and
 * optionality. Deserialize reads elements in whatever order the decoder yields them, tracks the
 * required id in a bitmask and builds the object only after every element has been read. Serialize
 * always writes id, and writes the two optional elements only when they differ from their defaults
 * or the format asks for defaults. Indexes must stay identical across the descriptor, both methods
 * and childSerializers.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ServiceEngineerClientDetailDtoSerializer : GeneratedSerializer<ServiceEngineerClientDetailDto> {
    /**
     * Declaration order sets the indexes 0, 1 and 2 used below. orders takes its descriptor from
     * the third entry of ServiceEngineerClientDetailDto.childSerializers, which is the same
     * serializer both methods use for it.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceEngineerClientDetailDto") {
            element("id", String.serializer().descriptor)
            element("displayName", String.serializer().nullable.descriptor, isOptional = true)
            element("orders", ServiceEngineerClientDetailDto.childSerializers[2].descriptor, isOptional = true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ServiceEngineerClientDetailDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = ServiceEngineerClientDetailDto.childSerializers
        // Bits of the required elements that were read.
        var seen = 0
        // id stays null only when its key is absent, and the mask check then turns that into an
        // error. An absent displayName stays null, and an absent orders becomes an empty list.
        var id: String? = null
        var displayName: String? = null
        var orders: List<EngineerOrderDto>? = null
        // Loops until the decoder reports DECODE_DONE. Keys may arrive in any order, and a
        // repeated id or displayName replaces the earlier value.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> displayName = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), displayName)
                2 -> orders = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    2,
                    childSerializers[2] as KSerializer<List<EngineerOrderDto>>,
                    orders,
                )
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A clear bit 1 means id never appeared, so throwMissingFieldException reports id as
        // missing. This check is what keeps id!! below from failing.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // A missing orders becomes an empty list, which is the same value serialize leaves out, so
        // the object round-trips.
        return ServiceEngineerClientDetailDto(
            id = id!!,
            displayName = displayName,
            orders = orders ?: emptyList(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ServiceEngineerClientDetailDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        // An optional element is written when defaults are to be encoded or when it differs from
        // its default. For example, displayName = null is skipped, but displayName = "A" is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.displayName != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.displayName,
            )
        }
        // An empty orders list counts as the default and is omitted unless defaults are encoded.
        // Decoding then restores it as an empty list.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.orders != emptyList<EngineerOrderDto>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                2,
                ServiceEngineerClientDetailDto.childSerializers[2] as KSerializer<List<EngineerOrderDto>>,
                value.orders,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Element serializers in descriptor index order. Change them together with the descriptor
     * whenever an element is added or moved.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        ServiceEngineerClientDetailDto.childSerializers[2],
    )
}
