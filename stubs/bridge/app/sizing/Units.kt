package app.sizing

import androidx.compose.ui.unit.sp

// app.sizing.Units.sp(n) = n.sp as its packed TextUnit value.
object Units {
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
}
