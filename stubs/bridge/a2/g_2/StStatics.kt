@file:JvmName("StStatics")
package a2.g_2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

// x0(offset) = Offset.round() on packed values: the packed IntOffset nearest to the packed Offset.
fun x0(offset: Long): Long {
    val rounded = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())).round()
    return (rounded.x.toLong() shl 32) or (rounded.y.toLong() and 0xFFFFFFFFL)
}
