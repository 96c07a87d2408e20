/*
 * Reads and writes ProductDto by hand, mapping 21 named elements to the indices 0 to 20 declared
 * in the descriptor. Decoding starts every property at a fallback value and overwrites each one as
 * its element arrives, in any order. It builds the DTO when the decoder reports DECODE_DONE.
 * Encoding always writes the id, storeId, categoryId, name and price. It writes every other
 * element only when it differs from the same fallback used in decoding, or when the format asks
 * for defaults, so an omitted element decodes back to the value it had. storeId and categoryId
 * pass through FlexibleMongoIdSerializer in both directions.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ProductDtoSerializer : KSerializer<ProductDto> {
    /**
     * Only _id, storeId, categoryId, name and price lack isOptional. The when branches and the
     * encode calls below refer to elements by position in this list, so the list and both methods
     * must change together.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.ProductDto") {
        element<String>("_id")
        // Using FlexibleMongoIdSerializer's descriptor keeps the schema for storeId and categoryId
        // in step with the serializer that actually decodes and encodes them.
        element("storeId", FlexibleMongoIdSerializer.descriptor)
        element("categoryId", FlexibleMongoIdSerializer.descriptor)
        element<String>("name")
        element<String>("description", isOptional = true)
        element<String?>("brand", isOptional = true)
        element<String?>("model", isOptional = true)
        element<Double>("price")
        element<Double?>("originalPrice", isOptional = true)
        element<String>("currency", isOptional = true)
        element<Int>("stockQuantity", isOptional = true)
        element<String>("unit", isOptional = true)
        element<String?>("mainImage", isOptional = true)
        element("images", ListSerializer(String.serializer()).descriptor, isOptional = true)
        element("specifications", MapSerializer(String.serializer(), String.serializer()).descriptor, isOptional = true)
        element<Boolean>("isAvailable", isOptional = true)
        element<Boolean>("isFeatured", isOptional = true)
        element<Double>("rating", isOptional = true)
        element<Int>("reviewCount", isOptional = true)
        element<String?>("createdAt", isOptional = true)
        element<String?>("updatedAt", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ProductDto {
        return decoder.decodeStructure(descriptor) {
            // Each local starts at the value a product gets when its key is absent, since this
            // method keeps no record of which keys arrived. A missing price, for instance, stays
            // 0.0. These fallbacks must equal the comparison values in serialize, or an omitted
            // element would decode to something else.
            var id = ""
            var storeId = ""
            var categoryId = ""
            var name = ""
            var description = ""
            var brand: String? = null
            var model: String? = null
            var price = 0.0
            var originalPrice: Double? = null
            // For example, with defaults not requested, a product in RUB has no currency element
            // written and reads back as RUB here.
            var currency = "RUB"
            var stockQuantity = 0
            var unit = "шт"
            var mainImage: String? = null
            var images = emptyList<String>()
            var specifications = emptyMap<String, String>()
            var isAvailable = true
            var isFeatured = false
            var rating = 0.0
            var reviewCount = 0
            var createdAt: String? = null
            var updatedAt: String? = null
            // Built once per call so every images or specifications element reuses the same list
            // and map serializers.
            val imgSer = ListSerializer(String.serializer())
            val specSer = MapSerializer(String.serializer(), String.serializer())
            while (true) {
                // A repeated key overwrites the earlier value, and any index that is neither 0 to
                // 20 nor DECODE_DONE throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    // _id is read as a plain string, while storeId and categoryId go through
                    // FlexibleMongoIdSerializer with the current value passed as the previous one.
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> storeId = decodeSerializableElement(descriptor, 1, FlexibleMongoIdSerializer, storeId)
                    2 -> categoryId = decodeSerializableElement(descriptor, 2, FlexibleMongoIdSerializer, categoryId)
                    3 -> name = decodeStringElement(descriptor, 3)
                    4 -> description = decodeStringElement(descriptor, 4)
                    // brand, model, originalPrice, mainImage, createdAt and updatedAt go through
                    // the nullable path, so an explicit null is accepted. The other scalar
                    // elements use primitive calls that return non-null values.
                    5 -> brand = decodeNullableSerializableElement(descriptor, 5, String.serializer(), brand)
                    6 -> model = decodeNullableSerializableElement(descriptor, 6, String.serializer(), model)
                    7 -> price = decodeDoubleElement(descriptor, 7)
                    8 -> originalPrice = decodeNullableSerializableElement(descriptor, 8, Double.serializer(), originalPrice)
                    9 -> currency = decodeStringElement(descriptor, 9)
                    10 -> stockQuantity = decodeIntElement(descriptor, 10)
                    11 -> unit = decodeStringElement(descriptor, 11)
                    12 -> mainImage = decodeNullableSerializableElement(descriptor, 12, String.serializer(), mainImage)
                    13 -> images = decodeSerializableElement(descriptor, 13, imgSer, images)
                    14 -> specifications = decodeSerializableElement(descriptor, 14, specSer, specifications)
                    15 -> isAvailable = decodeBooleanElement(descriptor, 15)
                    16 -> isFeatured = decodeBooleanElement(descriptor, 16)
                    17 -> rating = decodeDoubleElement(descriptor, 17)
                    18 -> reviewCount = decodeIntElement(descriptor, 18)
                    19 -> createdAt = decodeNullableSerializableElement(descriptor, 19, String.serializer(), createdAt)
                    20 -> updatedAt = decodeNullableSerializableElement(descriptor, 20, String.serializer(), updatedAt)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            ProductDto(
                id = id,
                storeId = storeId,
                categoryId = categoryId,
                name = name,
                description = description,
                brand = brand,
                model = model,
                price = price,
                originalPrice = originalPrice,
                currency = currency,
                stockQuantity = stockQuantity,
                unit = unit,
                mainImage = mainImage,
                images = images,
                specifications = specifications,
                isAvailable = isAvailable,
                isFeatured = isFeatured,
                rating = rating,
                reviewCount = reviewCount,
                createdAt = createdAt,
                updatedAt = updatedAt,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ProductDto) {
        encoder.encodeStructure(descriptor) {
            // These five elements are written unconditionally and in index order, whatever the
            // format's defaults setting.
            encodeStringElement(descriptor, 0, value.id)
            encodeSerializableElement(descriptor, 1, FlexibleMongoIdSerializer, value.storeId)
            encodeSerializableElement(descriptor, 2, FlexibleMongoIdSerializer, value.categoryId)
            encodeStringElement(descriptor, 3, value.name)
            // With defaults not requested, description is written only when non-empty, and the
            // nullable fields that follow only when non-null.
            if (shouldEncodeElementDefault(descriptor, 4) || value.description != "") encodeStringElement(descriptor, 4, value.description)
            if (shouldEncodeElementDefault(descriptor, 5) || value.brand != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.brand)
            if (shouldEncodeElementDefault(descriptor, 6) || value.model != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.model)
            encodeDoubleElement(descriptor, 7, value.price)
            if (shouldEncodeElementDefault(descriptor, 8) || value.originalPrice != null) encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.originalPrice)
            // A currency of USD is written, while RUB is skipped unless defaults are requested.
            // The same rule applies to stockQuantity against 0 and unit against its literal.
            if (shouldEncodeElementDefault(descriptor, 9) || value.currency != "RUB") encodeStringElement(descriptor, 9, value.currency)
            if (shouldEncodeElementDefault(descriptor, 10) || value.stockQuantity != 0) encodeIntElement(descriptor, 10, value.stockQuantity)
            if (shouldEncodeElementDefault(descriptor, 11) || value.unit != "шт") encodeStringElement(descriptor, 11, value.unit)
            if (shouldEncodeElementDefault(descriptor, 12) || value.mainImage != null) encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.mainImage)
            // Lists and maps compare by content, so any non-empty images list or specifications
            // map is written, while an empty one is skipped unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 13) || value.images != emptyList<String>()) {
                val imgSer = ListSerializer(String.serializer())
                encodeSerializableElement(descriptor, 13, imgSer, value.images)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || value.specifications != emptyMap<String, String>()) {
                val specSer = MapSerializer(String.serializer(), String.serializer())
                encodeSerializableElement(descriptor, 14, specSer, value.specifications)
            }
            // isAvailable is written only when false and isFeatured only when true, matching their
            // fallbacks of true and false.
            if (shouldEncodeElementDefault(descriptor, 15) || value.isAvailable != true) encodeBooleanElement(descriptor, 15, value.isAvailable)
            if (shouldEncodeElementDefault(descriptor, 16) || value.isFeatured != false) encodeBooleanElement(descriptor, 16, value.isFeatured)
            // compareTo treats -0.0 as less than 0.0 (result -1) and NaN as greater (result 1), so
            // both are written. Only positive zero counts as the default and is skipped.
            if (shouldEncodeElementDefault(descriptor, 17) || value.rating.compareTo(0.0) != 0) encodeDoubleElement(descriptor, 17, value.rating)
            if (shouldEncodeElementDefault(descriptor, 18) || value.reviewCount != 0) encodeIntElement(descriptor, 18, value.reviewCount)
            if (shouldEncodeElementDefault(descriptor, 19) || value.createdAt != null) encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.createdAt)
            if (shouldEncodeElementDefault(descriptor, 20) || value.updatedAt != null) encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.updatedAt)
        }
    }
}
