/*
 * Holds one shared function object per kind in the companion, SLOT_0 through SLOT_29, each with
 * arity 1. Kinds follow a repeating pattern. Most transition kinds combine two specs through a(),
 * and their inner call takes another slot as its offset function, usually the slot one below.
 * Offset kinds either return the input unchanged or return minus a quarter of it. Kinds 3, 12 and
 * 21 configure a NavArgumentBuilder and return Unit.
 */
package app.device.ui

import androidx.navigation.NavArgumentBuilder
import kotlin.jvm.internal.Lambda

// Screen transitions (fade plus slide, 400 ms), slide offsets and nav argument setup, selected by kind.
class NavSlotLambda(
    arity: Int,
    private val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Offset kinds cast p1 to Number and throw if it is null. Transition kinds ignore p1 entirely.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kind 0 is the only transition that takes its offset from
            // TransitionLambda.ENTER_OFFSET instead of a slot. Every transition builds two
            // separate specs with the same arguments.
            0 -> u.w_2.b(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.e(v.d_2.q(400, 0, v.d0_2.a, 2), TransitionLambda.ENTER_OFFSET))
            // Identity offset: an input of 1080 returns 1080.
            1 -> (p1 as Number).toInt()
            2 -> u.w_2.c(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.g(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_1))
            3 -> {
                (p1 as NavArgumentBuilder).a()
                Unit
            }
            4 -> (p1 as Number).toInt()
            5 -> u.w_2.b(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.f(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_4))
            6 -> (p1 as Number).toInt()
            7 -> u.w_2.c(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.h(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_6))
            // Negation happens before the division, and integer division truncates toward zero. An
            // input of 1000 gives -250, and an input of 3 gives 0.
            8 -> -(p1 as Number).toInt() / 4
            9 -> u.w_2.b(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.f(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_8))
            10 -> (p1 as Number).toInt()
            11 -> u.w_2.c(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.h(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_10))
            12 -> {
                (p1 as NavArgumentBuilder).a()
                Unit
            }
            13 -> (p1 as Number).toInt()
            14 -> u.w_2.b(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.f(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_13))
            15 -> (p1 as Number).toInt()
            16 -> u.w_2.c(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.h(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_15))
            17 -> -(p1 as Number).toInt() / 4
            18 -> u.w_2.b(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.f(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_17))
            19 -> (p1 as Number).toInt()
            20 -> u.w_2.c(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.h(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_19))
            21 -> {
                (p1 as NavArgumentBuilder).a()
                Unit
            }
            22 -> (p1 as Number).toInt()
            23 -> u.w_2.b(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.f(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_22))
            24 -> (p1 as Number).toInt()
            25 -> u.w_2.c(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.h(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_24))
            26 -> -(p1 as Number).toInt() / 4
            27 -> u.w_2.b(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.f(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_26))
            28 -> (p1 as Number).toInt()
            else -> u.w_2.c(v.d_2.q(400, 0, v.d0_2.a, 2), 2).a(u.w_2.h(v.d_2.q(400, 0, v.d0_2.a, 2), SLOT_28))
        }

    /**
     * Slot fields are read when invoke runs rather than when they are built, so slots can refer to
     * each other in either order without null references.
     */
    companion object {
        /**
         * Every slot passes arity 1 to match the one-argument invoke.
         */
        val SLOT_0 = NavSlotLambda(1, 0)
        val SLOT_1 = NavSlotLambda(1, 1)
        val SLOT_2 = NavSlotLambda(1, 2)
        val SLOT_3 = NavSlotLambda(1, 3)
        val SLOT_4 = NavSlotLambda(1, 4)
        val SLOT_5 = NavSlotLambda(1, 5)
        val SLOT_6 = NavSlotLambda(1, 6)
        val SLOT_7 = NavSlotLambda(1, 7)
        val SLOT_8 = NavSlotLambda(1, 8)
        val SLOT_9 = NavSlotLambda(1, 9)
        val SLOT_10 = NavSlotLambda(1, 10)
        val SLOT_11 = NavSlotLambda(1, 11)
        val SLOT_12 = NavSlotLambda(1, 12)
        val SLOT_13 = NavSlotLambda(1, 13)
        val SLOT_14 = NavSlotLambda(1, 14)
        val SLOT_15 = NavSlotLambda(1, 15)
        val SLOT_16 = NavSlotLambda(1, 16)
        val SLOT_17 = NavSlotLambda(1, 17)
        val SLOT_18 = NavSlotLambda(1, 18)
        val SLOT_19 = NavSlotLambda(1, 19)
        val SLOT_20 = NavSlotLambda(1, 20)
        val SLOT_21 = NavSlotLambda(1, 21)
        val SLOT_22 = NavSlotLambda(1, 22)
        val SLOT_23 = NavSlotLambda(1, 23)
        val SLOT_24 = NavSlotLambda(1, 24)
        val SLOT_25 = NavSlotLambda(1, 25)
        val SLOT_26 = NavSlotLambda(1, 26)
        val SLOT_27 = NavSlotLambda(1, 27)
        val SLOT_28 = NavSlotLambda(1, 28)
        val SLOT_29 = NavSlotLambda(1, 29)
    }
}
