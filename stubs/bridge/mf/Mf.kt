// mf = kotlin.collections (CollectionsKt, ArraysKt, MapsKt parts, R8-merged; argument order as R8 left it).
package mf

object p_2 {
    @JvmStatic fun <T> p1(items: Iterable<T>, n: Int): List<T> = items.take(n)
    @JvmStatic fun <T> q1(n: Int, items: List<T>): List<T> = items.takeLast(n)
    @JvmStatic fun <T> X0(items: List<T>): T? = items.firstOrNull()
    @JvmStatic fun <T> V0(items: Iterable<T>): T = items.first()
    @JvmStatic fun <T> Y0(index: Int, items: List<T>): T? = items.getOrNull(index)
    @JvmStatic fun <T> Y0(index: Int, items: Array<out T>): T? = items.getOrNull(index)
    @JvmStatic fun h1(items: Iterable<*>): Double? = items.map { (it as Number).toDouble() }.maxOrNull()
    @JvmStatic fun i1(items: Iterable<*>): Double? = items.map { (it as Number).toDouble() }.minOrNull()
    // joinTo(buffer, separator = "\n"?..) is not certain; b1 = joinTo(items, buffer, transform, mask)
    @JvmStatic fun b1(items: Iterable<*>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?, dflt: Int): StringBuilder =
        items.joinTo(buffer, separator = "\n", transform = transform)
}

object q_2 {
    // ArraysKt.toList / asList(array)
    @JvmStatic fun <T> C0(items: Array<out T>): List<T> = items.toList()
}

object o_2 {
    // listOfNotNull(vararg)
    @JvmStatic fun <T : Any> o0(items: Array<out T?>): List<T> = listOfNotNull(*items)
}

object x_2 {
    @JvmField val a: List<Nothing> = emptyList()
}

object y_2 {
    @JvmField val a: Map<String, Nothing> = emptyMap()
}

object v_2 {
    // removeAll(MutableList, predicate)
    @JvmStatic fun <T> N0(items: MutableList<T>, predicate: (T) -> Boolean): Boolean = items.removeAll(predicate)
}

object d0_2 {
    // MapsKt.getValue(map, key)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun A0(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
}

object r_2 {
    // collectionSizeOrDefault(iterable, default)
    @JvmStatic fun H0(items: Iterable<*>?, default: Int): Int = if (items is Collection<*>) items.size else default
}

object h0_2 {
    // minus(Iterable, element)
    @JvmStatic fun <T> Q(items: Iterable<T>, element: T): List<T> = items.minus(element)
}
