/*
 * Maps an argument through the list given at construction, with variant choosing the rule.
 * Variants 0, 2, 4, 6, 8, 11 and 13 return null. Variants 1, 3, 5, 7, 10 and 12 return a key for
 * the entry at the given index. Variant 9 calls every element as a function, and any other value
 * treats the argument as semantics.
 */
package app.checkout

import androidx.compose.ui.semantics.SemanticsConfiguration
import catalog.CatalogItem
import models.CartEntry
import models.FavoriteEntry
import models.ProductEntry
import rows.HeaderRow
import rows.ItemRow
import rows.ListRow

// Key and content-type lookups for lazy lists, selected by variant
class ItemMapper : (Any?) -> Any? {
    val variant: Int
    val list: List<Any?>

    constructor(variant: Int, list: List<Any?>) {
        this.variant = variant
        this.list = list
    }

    override fun invoke(p1: Any?): Any? {
        val list = list
        when (variant) {
            // Index variants need p1 to be a Number, and the list is still indexed before null is
            // returned, so an out-of-range index throws here as well.
            0 -> return list[(p1 as Number).toInt()].let { null }
            1 -> return list[(p1 as Number).toInt()].let { it as CartEntry }.id
            2 -> return list[(p1 as Number).toInt()].let { null }
            3 -> return list[(p1 as Number).toInt()].let { it as FavoriteEntry }.id
            4 -> return list[(p1 as Number).toInt()].let { null }
            5 -> return list[(p1 as Number).toInt()].let { it as CatalogItem }.id
            6 -> return list[(p1 as Number).toInt()].let { null }
            7 -> return list[(p1 as Number).toInt()].let { it as ProductEntry }.id
            8 -> return list[(p1 as Number).toInt()].let { null }
            // Every element must be a one-argument function; each receives the same p1, in list
            // order, and the result is Unit.
            9 -> {
                for (item in list) {
                    val f = item as (Any?) -> Unit
                    f.invoke(p1)
                }
                return Unit
            }
            // Header rows are keyed by their title behind a "d:" prefix and item rows by their
            // entry id; any other ListRow subtype throws cc.m_2(5).
            10 -> return list[(p1 as Number).toInt()].let {
                when (val row = it as ListRow) {
                    is HeaderRow -> "d:${row.title}"
                    is ItemRow -> row.entry.id
                    else -> throw cc.m_2(5)
                }
            }
            11 -> return list[(p1 as Number).toInt()].let { null }
            12 -> return list[(p1 as Number).toInt()].let { it as ProductEntry }.id
            13 -> return list[(p1 as Number).toInt()].let { null }
            else -> {
                // p1 must be a SemanticsConfiguration; it is passed with the list to p2.m_2.v's a
                // method, and Unit is returned.
                val receiver = p1 as SemanticsConfiguration
                val properties = p2.w_2.a
                val key = p2.m_2.v
                val property = p2.w_2.a[25]
                key.a(receiver, list)
                return Unit
            }
        }
    }
}
