package app.graphics

import androidx.compose.ui.graphics.vector.PathBuilder

// app.graphics.PathOutlines = the R8 outline that starts a material icon's path (as ee.t_2.d): PathBuilder().moveTo(x, y).
object PathOutlines {
    @JvmStatic fun startPath(companion: Any?, x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}
