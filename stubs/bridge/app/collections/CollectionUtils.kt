package app.collections

// app.collections.CollectionUtils.listOfOne = listOf(element).
object CollectionUtils {
    @JvmStatic fun listOfOne(element: Any?): List<Any?> = listOf(element)
}
