package composenode

import androidx.compose.runtime.Composer

// composenode.ComposeNodeHelper.setCompositeKeyHash = the compiled layouts' key-hash step (same as qc.d_2.v).
object ComposeNodeHelper {
    @JvmStatic fun setCompositeKeyHash(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        qc.d_2.v(remembered, composer, hash, setter)
}
