package f0

/**
 * f0.q_2 = foundation's file-private PagerLayoutIntervalContent(pageContent, key, pageCount), the
 * pager's item content. The class is private to compose-foundation, so it is built by reflection.
 */
fun q_2(pageContent: Function4<*, *, *, *, *>, key: Function1<*, *>?, pageCount: Int): Any {
    val type = Class.forName("androidx.compose.foundation.pager.PagerLayoutIntervalContent")
    val constructor = type.getDeclaredConstructor(Function4::class.java, Function1::class.java, Int::class.javaPrimitiveType)
    constructor.isAccessible = true
    return constructor.newInstance(pageContent, key, pageCount)
}
