package tg

// kotlinx.serialization.internal classes under R8 names: j = CacheEntry, z_2 = EnumSerializer,
// y_2 = EnumDescriptor, d1_2 = PluginGeneratedSerialDescriptor.
internal typealias j<T> = kotlinx.serialization.internal.CacheEntry<T>
internal typealias z_2<T> = kotlinx.serialization.internal.EnumSerializer<T>
internal typealias y_2 = kotlinx.serialization.internal.EnumDescriptor
internal typealias d1_2 = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
