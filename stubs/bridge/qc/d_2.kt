// qc.d_2: R8 outlines shared by compiled code (remembered key-hash update, data-class hash steps,
// TextAlign boxing, message building).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package qc

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign

object d_2 {
    // composer.updateRememberedValue(hash); composer.apply(hash, setter)
    @JvmStatic fun v(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(remembered)
        @Suppress("UNCHECKED_CAST")
        composer.apply(hash, setter as Any?.(Int) -> Unit)
    }
    // (Float.hashCode(value) + hash) * factor
    @JvmStatic fun e(value: Float, hash: Int, factor: Int): Int = (value.hashCode() + hash) * factor
    // (Double.hashCode(value) + hash) * factor
    @JvmStatic fun e(value: Double, hash: Int, factor: Int): Int = (value.hashCode() + hash) * factor
    // (hash + Boolean.hashCode(value)) * factor
    @JvmStatic fun h(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
    // sb.append(value).append(end).toString()
    @JvmStatic fun o(sb: StringBuilder, value: Long, end: Char): String = sb.append(value).append(end).toString()
    // TextAlign.box-impl(value)
    @JvmStatic fun j(companion: Any?, value: Int): TextAlign = TextAlign(value)
}
