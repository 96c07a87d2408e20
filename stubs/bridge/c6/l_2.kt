package c6

// c6.l_2 = kotlinx.serialization's ClassValueCache (private to Caching.kt, so the internal SerializerCache
// it implements stands for it; its b = compute is in i2/SerialMembers2.kt).
internal typealias l_2 = kotlinx.serialization.internal.SerializerCache<Any?>
