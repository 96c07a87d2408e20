package collections

/** collections.CollectionUtils = kotlin.collections' firstOrNull and joinToString, as Java calls them. */
object CollectionUtils {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    /** The mask of the compiled default call is not read: null prefix, postfix and truncation take their defaults. */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, truncated: CharSequence?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", truncated = truncated ?: "...")
}

/** collections.ArrayUtils = kotlin.collections' filterNotNull of an array. */
object ArrayUtils {
    @JvmStatic
    fun <T : Any> filterNotNull(items: Array<out T?>): List<T> = items.filterNotNull()
}
