/*
 * Orders two values of the kind picked by the mode given at construction, so one comparator class
 * serves several sorts. Each branch casts both arguments to its own type, so arguments that don't
 * match the mode throw ClassCastException.
 */
package buffers

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.order.Line
import java.util.Comparator
import model.Item

/**
 * Compares values according to [mode]: byte arrays (length first, then bytes), lines by
 * vertical position, semantics nodes by traversal index, integer pairs by the span between
 * them, and items by rank.
 */
class MultiComparator(val mode: Int) : Comparator<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any, b: Any): Int {
        when (mode) {
            0 -> {
                val x = a as ByteArray
                val y = b as ByteArray
                // Length decides first, so [1, 2] sorts before [0, 0, 0]. Arrays of equal length
                // are compared byte by byte as signed values, so 0xFF (-1) sorts before 0x01.
                if (x.size == y.size) {
                    for (i in x.indices) {
                        if (x[i] != y[i]) return x[i] - y[i]
                    }
                    return 0
                }
                return x.size - y.size
            }
            1 -> {
                a as Line
                b as Line
                val yA = a.node.origin.y
                val yB = b.node.origin.y
                // Lines at the same y fall back to index() order, so rows with equal height still
                // get a definite order.
                return if (yA == yB) a.index().compareTo(b.index()) else yA.compareTo(yB)
            }
            2 -> {
                a as SemanticsNode
                b as SemanticsNode
                // A node without a traversal index counts as 0f, so a node set to -1f sorts before
                // nodes that have none.
                val dA = a.unmergedConfig.getOrElse(SemanticsProperties.TraversalIndex) { 0f }
                val dB = b.unmergedConfig.getOrElse(SemanticsProperties.TraversalIndex) { 0f }
                return dA.compareTo(dB)
            }
            3 -> {
                a as Pair<Int, Int>
                b as Pair<Int, Int>
                // Pair(2, 5) spans 3 and Pair(0, 1) spans 1, giving 2, so the wider pair sorts
                // later.
                return (a.second - a.first) - (b.second - b.first)
            }
            else -> {
                a as Item
                b as Item
                return a.rank.compareTo(b.rank)
            }
        }
    }
}
