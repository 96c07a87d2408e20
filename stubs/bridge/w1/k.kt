package w1

import androidx.compose.ui.graphics.vector.PathNode

// w1.k.c = PathNode.Close (the close node the compiled icon paths end with).
object k {
    @JvmField val c: PathNode = PathNode.Close
}
