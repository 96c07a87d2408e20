/*
 * A no-argument callback whose kind picks one of three actions on target using amount. Kind 0
 * turns LazyListState values into a fraction, kind 1 calls the h8.d0_2 with amount and false, and
 * other kinds pass amount to e on the r2.l0_2 held in a cf.k.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyListState

class ProgressFractionLambda(
    @JvmField val target: Any?,
    @JvmField val amount: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), yf.a_2 {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val listState = target as LazyListState
                if (listState.d.b.e() <= 0) {
                    // Example: with d.c.e() at 30 and amount at 120, 0.25 goes to zb.b_2.L along
                    // with 0 and 1. An amount of 0 gives a float infinity or NaN here instead of
                    // an exception.
                    zb.b_2.L(listState.d.c.e().toFloat() / amount, 0.0f, 1.0f)
                } else {
                    1.0f
                }
            }

            1 -> {
                (target as h8.d0_2).invoke(amount, false)
                Unit.a
            }

            else -> ((target as cf.k).e as r2.l0_2).e(amount)
        }
    }
}
