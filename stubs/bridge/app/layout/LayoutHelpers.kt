// app.layout.LayoutHelpers: the R8 outline of compiled layouts that stores a new composite key hash and
// hands it to the node's setter (the readable name of qc.d_2.v).
package app.layout

import androidx.compose.runtime.Composer

object LayoutHelpers {
    @JvmStatic fun updateCompositeKeyHash(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        qc.d_2.v(remembered, composer, hash, setter)
}
