package app.checkout

/** The key (kind 1) and content type (kind 2) of LazyListBuilder's grid kind; no file builds that kind, so both are the index's default. */
class GridItemKeys(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
