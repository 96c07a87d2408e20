package tg

/** tg.j(serializer) = CacheEntry(serializer), the cached entry of a class's serializer (a class private to its file). */
fun j(serializer: kotlinx.serialization.KSerializer<*>?): Any =
    Class.forName("kotlinx.serialization.internal.CacheEntry")
        .getDeclaredConstructor(kotlinx.serialization.KSerializer::class.java)
        .apply { isAccessible = true }
        .newInstance(serializer)
