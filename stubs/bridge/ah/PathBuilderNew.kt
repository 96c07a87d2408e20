package ah

import androidx.compose.ui.graphics.vector.PathBuilder

// `ah.h0_2(2)`: the compiled icon code builds its PathBuilder through R8's merged constructor, whose
// int only picks the merged class (2 = PathBuilder).
fun h0_2(@Suppress("UNUSED_PARAMETER") kind: Int): PathBuilder = PathBuilder()
