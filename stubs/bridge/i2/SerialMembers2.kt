// The serializer cache's compute function (ClassValueCache.compute, private class) under the name the
// i2 files call.
package i2

import kotlinx.serialization.internal.SerializerCache

internal val SerializerCache<*>.b: Any
    get() = javaClass.getMethod("getCompute").apply { isAccessible = true }.invoke(this)!!
