package app.util

// app.util.Offsets.pack = IntOffset's packing of two ints: x in the high 32 bits, y in the low 32.
object Offsets {
    @JvmStatic fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
