/*
 * Converts DeviceWizardConfigDto to and from a kotlinx.serialization format as a structure of
 * eight optional elements, from valveBrands through defaultRegenStageNames. Writing is handed to
 * the DTO's writeSelf inside one encodeStructure call. Reading walks the element indices the
 * decoder reports, keeps each value in a local and records in a bit mask which indices appeared.
 * The serializer for every element comes from DeviceWizardConfigDto.getChildSerializers, so
 * descriptor, deserialize and childSerializers all depend on that array keeping the same index
 * order as the addElement calls.
 */
package app.device.codec

import com.garvabex.app.data.device.ColumnSizeDto
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.OxidizerRefillCatalogEntryDto
import com.garvabex.app.data.device.ResinCatalogEntryDto
import com.garvabex.app.data.device.ResinTypeDto
import com.garvabex.app.data.device.SaltTankOptionDto
import com.garvabex.app.data.device.ValveBrandDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object DeviceWizardConfigDtoSerializer : GeneratedSerializer<DeviceWizardConfigDto> {
    /**
     * Element positions here are the indices matched in deserialize and used in the child
     * serializer array. The true flag marks each element optional, so any of the eight may be
     * missing from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.DeviceWizardConfigDto", this, 8).apply {
            addElement("valveBrands", true)
            addElement("columnSizes", true)
            addElement("resinTypes", true)
            addElement("resins", true)
            addElement("saltTankOptions", true)
            addElement("oxidizerMedias", true)
            addElement("hints", true)
            addElement("defaultRegenStageNames", true)
        }

    override fun serialize(encoder: Encoder, value: DeviceWizardConfigDto) {
        encoder.encodeStructure(descriptor) {
            DeviceWizardConfigDto.writeSelf(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DeviceWizardConfigDto {
        // beginStructure must come before any element read and is paired with endStructure after
        // the loop.
        val composite = decoder.beginStructure(descriptor)
        // Fetched once per call, and slot n decodes element n. Every cast below is unchecked,
        // which is why UNCHECKED_CAST is suppressed on the object.
        val serializers = DeviceWizardConfigDto.getChildSerializers()
        var valveBrands: List<ValveBrandDto>? = null
        var columnSizes: List<ColumnSizeDto>? = null
        var resinTypes: List<ResinTypeDto>? = null
        var resins: List<ResinCatalogEntryDto>? = null
        var saltTankOptions: List<SaltTankOptionDto>? = null
        var oxidizerMedias: List<OxidizerRefillCatalogEntryDto>? = null
        var hints: Map<String, String>? = null
        var defaultRegenStageNames: List<String>? = null
        // Bit mask of the elements read, handed to the deserialization constructor
        var seen = 0
        // Elements arrive in whatever order the input holds them, so the loop runs until
        // DECODE_DONE. Any index outside 0..7 ends decoding with UnknownFieldException.
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Bit n of the mask stands for element n. Input holding only valveBrands and hints
                // gives 1 or 0x40 = 0x41, and the other six locals stay null.
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated key is
                    // decoded with the earlier list on hand. Its bit is simply set again.
                    valveBrands = composite.decodeSerializableElement(descriptor, 0, serializers[0], valveBrands)
                        as List<ValveBrandDto>?
                    seen = seen or 1
                }
                1 -> {
                    columnSizes = composite.decodeSerializableElement(descriptor, 1, serializers[1], columnSizes)
                        as List<ColumnSizeDto>?
                    seen = seen or 2
                }
                2 -> {
                    resinTypes = composite.decodeSerializableElement(descriptor, 2, serializers[2], resinTypes)
                        as List<ResinTypeDto>?
                    seen = seen or 4
                }
                3 -> {
                    resins = composite.decodeSerializableElement(descriptor, 3, serializers[3], resins)
                        as List<ResinCatalogEntryDto>?
                    seen = seen or 0x8
                }
                4 -> {
                    saltTankOptions = composite.decodeSerializableElement(descriptor, 4, serializers[4], saltTankOptions)
                        as List<SaltTankOptionDto>?
                    seen = seen or 0x10
                }
                5 -> {
                    oxidizerMedias = composite.decodeSerializableElement(descriptor, 5, serializers[5], oxidizerMedias)
                        as List<OxidizerRefillCatalogEntryDto>?
                    seen = seen or 0x20
                }
                6 -> {
                    hints = composite.decodeSerializableElement(descriptor, 6, serializers[6], hints)
                        as Map<String, String>?
                    seen = seen or 0x40
                }
                7 -> {
                    defaultRegenStageNames =
                        composite.decodeSerializableElement(descriptor, 7, serializers[7], defaultRegenStageNames)
                            as List<String>?
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // After the mask, the arguments follow descriptor order, so the addElement calls and this
        // argument list must be reordered together.
        return DeviceWizardConfigDto(
            seen,
            valveBrands,
            columnSizes,
            resinTypes,
            resins,
            saltTankOptions,
            oxidizerMedias,
            hints,
            defaultRegenStageNames,
        )
    }

    /**
     * Builds a fresh array on each call holding the same eight serializers that deserialize uses,
     * in element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = DeviceWizardConfigDto.getChildSerializers()
        return arrayOf(
            serializers[0],
            serializers[1],
            serializers[2],
            serializers[3],
            serializers[4],
            serializers[5],
            serializers[6],
            serializers[7],
        )
    }
}
