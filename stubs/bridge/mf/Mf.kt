// mf = kotlin.collections (CollectionsKt, ArraysKt, MapsKt parts, R8-merged; argument order as R8 left it).
package mf

typealias n_2<T> = kotlin.collections.ArrayDeque<T>

object p_2 {
    @JvmStatic fun p1(items: Iterable<*>, n: Int): List<Any?> = items.take(n)
    @JvmStatic fun q1(n: Int, items: List<*>): List<Any?> = items.takeLast(n)
    @JvmStatic fun X0(items: List<*>): Any? = items.firstOrNull()
    @JvmStatic fun V0(items: Iterable<*>): Any? = items.first()
    @JvmStatic fun Y0(index: Int, items: List<*>): Any? = items.getOrNull(index)
    @JvmStatic fun Y0(index: Int, items: Array<*>): Any? = items.getOrNull(index)
    @JvmStatic fun h1(items: Iterable<Double>): Double? = items.maxOrNull()
    @JvmStatic fun i1(items: Iterable<Double>): Double? = items.minOrNull()
    // joinTo(buffer, separator = "\n"?..) is not certain; b1 = joinTo(items, buffer, transform, mask)
    @JvmStatic fun b1(items: Iterable<*>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?, dflt: Int): StringBuilder =
        items.joinTo(buffer, separator = "\n", transform = transform)
}

object q_2 {
    // ArraysKt.toList / asList(array)
    @JvmStatic fun C0(items: Array<*>): List<Any?> = items.toList()
}

object o_2 {
    // listOfNotNull(vararg)
    @JvmStatic fun o0(items: Array<*>): List<Any> = listOfNotNull(*items)
}

object x_2 {
    @JvmField val a: List<Nothing> = emptyList()
}

object y_2 {
    @JvmField val a: Map<Nothing, Nothing> = emptyMap()
}

object v_2 {
    // removeAll(MutableList, predicate)
    @JvmStatic fun N0(items: MutableList<Any?>, predicate: (Any?) -> Boolean): Boolean = items.removeAll(predicate)
}

object d0_2 {
    // MapsKt.getValue(map, key)
    @JvmStatic fun A0(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)
}

object r_2 {
    // collectionSizeOrDefault(iterable, default)
    @JvmStatic fun H0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object h0_2 {
    // minus(Iterable, element)
    @JvmStatic fun Q(items: Iterable<*>, element: Any?): List<Any?> = items.minus(element)
}
