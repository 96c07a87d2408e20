package vg

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

// vg.j = kotlinx.serialization.json.internal.JsonNamesMapKt: k(descriptor, json) = namingStrategy,
// the naming strategy that applies to the descriptor (classes only).
object j {
    @JvmStatic
    fun k(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
}
