package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign

// app.compose.ComposeHelpers: statics R8 outlined from compiled-form code (the composite key hash
// write of a layout node, TextAlign by value, a three-part string).
object ComposeHelpers {
    @JvmStatic fun updateCompositeKeyHash(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        qc.d_2.v(remembered, composer, hash, setter)
    @JvmStatic fun applyKeyHash(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        qc.d_2.v(remembered, composer, hash, setter)
    @JvmStatic fun textAlignOf(companion: Any?, value: Int): TextAlign = TextAlign(value)
    @JvmStatic fun join(first: Any?, separator: String, second: Any?): String = "$first$separator$second"
}
