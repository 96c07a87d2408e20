// Members of kotlinx.serialization under the names the i2 files call.
package i2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonNames

// SerialDescriptor: e() = kind, f() = elementsCount, g(i) = getElementName, h(i) = getElementAnnotations
internal fun SerialDescriptor.e(): SerialKind = kind
internal fun SerialDescriptor.f(): Int = elementsCount
internal fun SerialDescriptor.g(index: Int): String = getElementName(index)
internal fun SerialDescriptor.h(index: Int): List<Annotation> = getElementAnnotations(index)

// JsonNames.names() = names
internal fun JsonNames.names(): Array<out String> = names

// EnumSerializer.a = values (private)
@Suppress("UNCHECKED_CAST")
internal val EnumSerializer<*>.a: Array<Enum<*>>
    get() = EnumSerializer::class.java.getDeclaredField("values").apply { isAccessible = true }.get(this) as Array<Enum<*>>

// PluginGeneratedSerialDescriptor.k(name, isOptional) = addElement
internal fun PluginGeneratedSerialDescriptor.k(name: String, isOptional: Boolean) = addElement(name, isOptional)
