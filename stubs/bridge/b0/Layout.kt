package b0

// b0 = compose foundation-layout in compiled form: Arrangement, Row/Column/Box measure policies,
// Box, BoxWithConstraints, Spacer (these in Java: w_2, s1_2, q_2, c_2), layout scopes, PaddingValues and WindowInsets.
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.dp

/** b0.j = Arrangement: a Start, b End, c Top, d Bottom, e Center, f SpaceEvenly, g SpaceBetween, h SpaceAround, i spacedBy. */
object j {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
    @JvmStatic fun i(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun i(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    fun i(space: androidx.compose.ui.unit.Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}

/** b0.w1_2.a = RowScopeInstance. */
object w1_2 {
    @JvmField val a: androidx.compose.foundation.layout.RowScope = RowScopeInstance
}

/** b0.o1_2(start, top, end, bottom) builds PaddingValues. */
fun o1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** b0.i0_2(left, top, right, bottom) = fixed WindowInsets in dp. */
fun i0_2(left: Float, top: Float, right: Float, bottom: Float): WindowInsets = WindowInsets(left.dp, top.dp, right.dp, bottom.dp)
