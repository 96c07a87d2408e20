/*
 * Shared navigation lambdas are chosen by kind and exposed as VARIANT_ constants. Transition kinds
 * add a fadeIn or fadeOut to a u.w_2 call, both on a 400 ms tween with easing d0_2.a, and pass
 * that call another variant as its offset function. Offset kinds map an Int to itself, its
 * negation or a negated quarter. The remaining kinds act on navigation builders, and any unlisted
 * kind, such as 29, negates its argument.
 */
package app.device.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import v.d0_2

class NavBuilderLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 is the only transition whose offset comes from NavOffsetLambda rather than from a
        // variant of this class.
        0 -> fadeIn(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.e(tween(400, easing = d0_2.a), NavOffsetLambda.ENTER_OFFSET)
        // Offset kinds cast the argument to Int, so any other type throws ClassCastException.
        1 -> p1 as Int
        // This kind pairs with kind 1, so its offset is the Int unchanged. Kinds 7 and 28 pair
        // with negating kinds instead.
        2 -> fadeOut(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.g(tween(400, easing = d0_2.a), VARIANT_1)
        // Kinds 3, 12, 21 and 22 each call a() on a NavArgumentBuilder and return Unit.
        3 -> {
            (p1 as NavArgumentBuilder).a()
            Unit
        }
        4 -> p1 as Int
        5 -> fadeIn(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.e(tween(400, easing = d0_2.a), VARIANT_4)
        6 -> -(p1 as Int)
        7 -> fadeOut(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.g(tween(400, easing = d0_2.a), VARIANT_6)
        8 -> -(p1 as Int)
        9 -> fadeIn(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.e(tween(400, easing = d0_2.a), VARIANT_8)
        10 -> p1 as Int
        11 -> fadeOut(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.g(tween(400, easing = d0_2.a), VARIANT_10)
        12 -> {
            (p1 as NavArgumentBuilder).a()
            Unit
        }
        13 -> p1 as Int
        // Kinds 14 to 20 call f and h on u.w_2 instead of e and g.
        14 -> fadeIn(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.f(tween(400, easing = d0_2.a), VARIANT_13)
        15 -> p1 as Int
        16 -> fadeOut(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.h(tween(400, easing = d0_2.a), VARIANT_15)
        // Negation comes before integer division, which truncates toward zero. An input of 100
        // gives -25, and 7 gives -7/4 = -1. Kind 18 uses this as its offset.
        17 -> -(p1 as Int) / 4
        18 -> fadeIn(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.f(tween(400, easing = d0_2.a), VARIANT_17)
        19 -> p1 as Int
        20 -> fadeOut(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.h(tween(400, easing = d0_2.a), VARIANT_19)
        21 -> {
            (p1 as NavArgumentBuilder).a()
            Unit
        }
        22 -> {
            (p1 as NavArgumentBuilder).a()
            Unit
        }
        23 -> {
            (p1 as PopUpToBuilder).a = true
            Unit
        }
        // This kind calls b with the route "addDevice" and kind 23, whose own step sets a to true
        // on a PopUpToBuilder.
        24 -> {
            (p1 as NavOptionsBuilder).b("addDevice", VARIANT_23)
            Unit
        }
        25 -> p1 as Int
        26 -> fadeIn(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.e(tween(400, easing = d0_2.a), VARIANT_25)
        27 -> -(p1 as Int)
        28 -> fadeOut(animationSpec = tween(400, easing = d0_2.a)) + u.w_2.g(tween(400, easing = d0_2.a), VARIANT_27)
        else -> -(p1 as Int)
    }

    /**
     * There is one shared instance per kind from 0 to 29. Transition kinds use these fields as
     * offset functions, so changing an offset kind changes every transition built on it.
     */
    companion object {
        @JvmField val VARIANT_0 = NavBuilderLambda(0)
        @JvmField val VARIANT_1 = NavBuilderLambda(1)
        @JvmField val VARIANT_2 = NavBuilderLambda(2)
        @JvmField val VARIANT_3 = NavBuilderLambda(3)
        @JvmField val VARIANT_4 = NavBuilderLambda(4)
        @JvmField val VARIANT_5 = NavBuilderLambda(5)
        @JvmField val VARIANT_6 = NavBuilderLambda(6)
        @JvmField val VARIANT_7 = NavBuilderLambda(7)
        @JvmField val VARIANT_8 = NavBuilderLambda(8)
        @JvmField val VARIANT_9 = NavBuilderLambda(9)
        @JvmField val VARIANT_10 = NavBuilderLambda(10)
        @JvmField val VARIANT_11 = NavBuilderLambda(11)
        @JvmField val VARIANT_12 = NavBuilderLambda(12)
        @JvmField val VARIANT_13 = NavBuilderLambda(13)
        @JvmField val VARIANT_14 = NavBuilderLambda(14)
        @JvmField val VARIANT_15 = NavBuilderLambda(15)
        @JvmField val VARIANT_16 = NavBuilderLambda(16)
        @JvmField val VARIANT_17 = NavBuilderLambda(17)
        @JvmField val VARIANT_18 = NavBuilderLambda(18)
        @JvmField val VARIANT_19 = NavBuilderLambda(19)
        @JvmField val VARIANT_20 = NavBuilderLambda(20)
        @JvmField val VARIANT_21 = NavBuilderLambda(21)
        @JvmField val VARIANT_22 = NavBuilderLambda(22)
        @JvmField val VARIANT_23 = NavBuilderLambda(23)
        @JvmField val VARIANT_24 = NavBuilderLambda(24)
        @JvmField val VARIANT_25 = NavBuilderLambda(25)
        @JvmField val VARIANT_26 = NavBuilderLambda(26)
        @JvmField val VARIANT_27 = NavBuilderLambda(27)
        @JvmField val VARIANT_28 = NavBuilderLambda(28)
        @JvmField val VARIANT_29 = NavBuilderLambda(29)
    }
}
