package app.util

// app.util.ComposeNodeHelper.mixHash = the data-class hash step R8 outlined (qc.d_2.e): (Double.hashCode(value) + hash) * factor.
object ComposeNodeHelper {
    @JvmStatic fun mixHash(value: Double, hash: Int, factor: Int): Int = qc.d_2.e(value, hash, factor)
}
