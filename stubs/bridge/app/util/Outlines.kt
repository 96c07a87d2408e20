package app.util

import androidx.compose.runtime.Composer

// app.util.Outlines = R8 outlines: the remembered key-hash update (qc.d_2.v) and a three-part string template.
object Outlines {
    @JvmStatic fun applyCompositeKeyHash(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        qc.d_2.v(remembered, composer, hash, setter)
    @JvmStatic fun concat(first: String, second: String, third: String): String = first + second + third
}
