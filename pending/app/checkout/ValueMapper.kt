/*
 * Turns one callback into a conversion chosen by kind. Kind 0 passes a product id string to the
 * callback. Kind 1 takes the next number from a shared counter and passes it, the value and the
 * callback to h1.g_2. The other kinds split a packed IntSize, run one half through the callback,
 * and build an IntOffset whose other coordinate is zero.
 */
package app.checkout

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class ValueMapper(
    val kind: Int,
    val callback: Function1<*, *>?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val productId = value as String
                (callback as Function1<String, Unit>?)?.invoke(productId)
                return Unit
            }
            1 -> {
                val source = value as h1.n_2
                val i: Int
                // The read and the increment happen under the lock on h1.p_2.b, so two calls here
                // can't get the same number. The value passed on is the one before the increment.
                synchronized(h1.p_2.b) {
                    i = h1.p_2.d++
                }
                return h1.g_2(i, source, callback as Function1<Any, Unit>?)
            }
            2, 4 -> {
                // Upper 32 bits of the packed value feed the first coordinate.
                val packed = ((value as IntSize).a) shr 32
                val offset = a2.g_2.g((callback as Function1<Int, Number>).invoke(packed.toInt()).toInt(), 0)
                return IntOffset(offset)
            }
            else -> {
                // Lower 32 bits of the packed value feed the second coordinate.
                val packed = ((value as IntSize).a) and 4294967295L
                // Any kind other than 0, 1, 2 or 4 ends up here. With the mask, a packed value
                // whose lower half is 7 passes 7 to the callback.
                val offset = a2.g_2.g(0, (callback as Function1<Int, Number>).invoke(packed.toInt()).toInt())
                return IntOffset(offset)
            }
        }
    }
}
