package ee

// ee.t_2 = statics R8 merged and outlined: string building, the end of several composer groups in a row,
// and the steps of a material icon's path (PathBuilder.moveTo, a path-node list, addPath + build).
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

object t_2 {
    @JvmStatic fun t(prefix: String, value: Any?): String = prefix + value

    @JvmStatic fun g(prefix: String, value: Float, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)

    /** Ends three groups, innermost first (true = a node, false = a replace group). */
    @JvmStatic fun s(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
    }

    private fun end(composer: Composer, isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    @JvmStatic fun d(companion: Any?, x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    @JvmStatic fun n(companion: Any?, capacity: Int): ArrayList<PathNode> = ArrayList(capacity)

    /** Closes the path in list, adds pathData to builder with the fill, and builds the vector. */
    @JvmStatic fun o(list: ArrayList<PathNode>, close: PathNode, builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector {
        list.add(close)
        return builder.addPath(pathData, fill = fill).build()
    }
}
