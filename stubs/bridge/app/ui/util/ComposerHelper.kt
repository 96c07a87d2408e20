package app.ui.util

import androidx.compose.runtime.Composer

// app.ui.util.ComposerHelper = the remembered key-hash update outline (qc.d_2.v).
object ComposerHelper {
    @JvmStatic fun setKeyHash(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        qc.d_2.v(remembered, composer, hash, setter)
}
