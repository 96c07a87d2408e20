package app.unit

import androidx.compose.ui.unit.IntOffset

/** app.unit.OffsetValue(packed) = the boxed IntOffset of a packed offset (x in the high 32 bits, y in the low 32). */
fun OffsetValue(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
