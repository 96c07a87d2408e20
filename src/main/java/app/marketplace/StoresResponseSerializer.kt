/*
 * Converts StoresResponse to and from a structured format. Element 0 is the store list, handled
 * through a ListSerializer of StoreDto.serializer(). Element 1 is pagination, handled through
 * PaginationDtoSerializer. deserialize starts from an empty list and null pagination, so a missing
 * key keeps those values, and builds the response at DECODE_DONE. serialize omits an empty list
 * and null pagination unless the format asks for defaults.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object StoresResponseSerializer : KSerializer<StoresResponse> {
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoresResponse") {
        element("stores", ListSerializer(StoreDto.serializer()).descriptor, isOptional = true)
        // The pagination descriptor is made nullable to match the nullable decode and encode calls
        // used for index 1.
        element("pagination", PaginationDtoSerializer.nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): StoresResponse {
        return decoder.decodeStructure(descriptor) {
            var stores = emptyList<StoreDto>()
            var pagination: PaginationDto? = null
            val storesSer = ListSerializer(StoreDto.serializer())
            while (true) {
                // A repeated key overwrites the earlier value, and any index other than 0, 1 or
                // DECODE_DONE throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> stores = decodeSerializableElement(descriptor, 0, storesSer, stores)
                    1 -> pagination = decodeNullableSerializableElement(descriptor, 1, PaginationDtoSerializer, pagination)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            StoresResponse(stores = stores, pagination = pagination)
        }
    }

    override fun serialize(encoder: Encoder, value: StoresResponse) {
        encoder.encodeStructure(descriptor) {
            // The list is compared by content with an empty list, so any store list with at least
            // one entry is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.stores != emptyList<StoreDto>()) {
                val storesSer = ListSerializer(StoreDto.serializer())
                encodeSerializableElement(descriptor, 0, storesSer, value.stores)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.pagination != null)
                encodeNullableSerializableElement(descriptor, 1, PaginationDtoSerializer, value.pagination)
        }
    }
}
