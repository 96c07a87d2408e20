package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The compiled-form tail of a layout node's key-hash update: remember the hash, then set it on the node. */
object ComposeNodeHelper {
    @JvmStatic
    internal fun reconcileCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }
}
