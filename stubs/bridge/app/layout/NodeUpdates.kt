package app.layout

import androidx.compose.runtime.Composer

/**
 * app.layout.NodeUpdates: the compiled layout node's key-hash update (the same outline as
 * qc.d_2.v): composer.updateRememberedValue(remembered); composer.apply(hash, setter).
 */
object NodeUpdates {
    @JvmStatic fun setKeyHash(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        qc.d_2.v(remembered, composer, hash, setter)
}
