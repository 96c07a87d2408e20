package s1

// androidx.compose.ui.graphics.drawscope under R8 names.

/** Fill, the default DrawStyle (a). */
object i_2 {
    @JvmField val a: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
}
