/*
 * Converts CategoryDto to and from a structured format by hand, mapping the id property to the
 * "_id" key. The descriptor fixes eight element indexes, and serialize, deserialize and
 * childSerializers all use them in the same order. Encoding always writes the two required strings
 * and writes the optional fields only when they differ from their default or when the format asks
 * for defaults. Decoding collects fields in any order, then fails if "_id" or "name" never
 * appeared.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CategoryDtoSerializer : GeneratedSerializer<CategoryDto> {
    /**
     * Index order here is the contract: index n in both loops below is the nth element added. Only
     * "_id" and "name" are marked non-optional, which makes them the required keys.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garvabex.app.data.marketplace.CategoryDto",
            this,
            8,
        ).also {
            it.addElement("_id", false)
            it.addElement("name", false)
            it.addElement("description", true)
            it.addElement("icon", true)
            it.addElement("image", true)
            it.addElement("parentCategoryId", true)
            it.addElement("isActive", true)
            it.addElement("sortOrder", true)
        }

    override fun serialize(
        encoder: Encoder,
        value: CategoryDto,
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // id and name are non-null strings, so they are written without a default check.
        output.encodeStringElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.name)
        if (output.shouldEncodeElementDefault(desc, 2) || value.description != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.description)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.icon != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.icon)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.image != null) {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.image)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.parentCategoryId != null) {
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.parentCategoryId)
        }
        // isActive is compared against true, not null, to match the decoder, which substitutes
        // true when the key is absent. A false or null value is therefore always written.
        if (output.shouldEncodeElementDefault(desc, 6) || value.isActive != true) {
            output.encodeNullableSerializableElement(desc, 6, Boolean.serializer(), value.isActive)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.sortOrder != null) {
            output.encodeNullableSerializableElement(desc, 7, Int.serializer(), value.sortOrder)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CategoryDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit mask of the elements present in the input.
        var seen = 0
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var icon: String? = null
        var image: String? = null
        var parentCategoryId: String? = null
        var isActive: Boolean? = null
        var sortOrder: Int? = null
        // index is only a loop flag and not the element index. The loop ends when
        // decodeElementIndex returns -1, the end-of-structure marker.
        var index = 1
        while (index != 0) {
            when (val i = input.decodeElementIndex(desc)) {
                -1 -> index = 0
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    // Bit n of seen marks element n, so "_id" sets bit 0 (1), "name" sets bit 1
                    // (2) and isActive sets bit 6 (0x40). The other optional fields need no bit
                    // because a null value already means absent.
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                // The current value is passed as the previous one, so a repeated key replaces what
                // was read earlier.
                2 -> description = input.decodeNullableSerializableElement(desc, 2, String.serializer(), description)
                3 -> icon = input.decodeNullableSerializableElement(desc, 3, String.serializer(), icon)
                4 -> image = input.decodeNullableSerializableElement(desc, 4, String.serializer(), image)
                5 -> parentCategoryId =
                    input.decodeNullableSerializableElement(desc, 5, String.serializer(), parentCategoryId)
                6 -> {
                    isActive = input.decodeNullableSerializableElement(desc, 6, Boolean.serializer(), isActive)
                    // Tracking isActive in the mask keeps an explicit null from the input, instead
                    // of turning it into the default true.
                    seen = seen or 0x40
                }
                7 -> sortOrder = input.decodeNullableSerializableElement(desc, 7, Int.serializer(), sortOrder)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // 3 covers bits 0 and 1. For example, input with only "_id" gives seen = 1, and 1 and 3 =
        // 1, so the missing-field exception reports "name".
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, desc)
        }
        // Once the mask check passes, both keys were decoded with decodeStringElement, so
        // checkNotNull here only narrows the types.
        return CategoryDto(
            id = checkNotNull(id),
            name = checkNotNull(name),
            description = description,
            icon = icon,
            image = image,
            parentCategoryId = parentCategoryId,
            isActive = if ((seen and 0x40) == 0) true else isActive,
            sortOrder = sortOrder,
        )
    }

    /**
     * Element serializers in descriptor index order: the two required strings are non-nullable and
     * the other six are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
        )
}
