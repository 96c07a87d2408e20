package app.device.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * Navigation lambdas: graphics-layer, popUpTo, navigate and navArgument blocks,
 * slide offsets, and NavHost/composable transitions built from 400 ms tweens
 * with FastOutSlowInEasing.
 */
class NavTransitionLambda(val variant: Int) : (Any?) -> Any? {

    /**
     * The variant picks the behaviour and the expected type of o. Passing the wrong type throws
     * ClassCastException. Every transition uses a 400 ms FastOutSlowInEasing tween, so the fade
     * and the slide finish together.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as GraphicsLayerScope
                // With clipping off, content may draw outside the layer bounds while it animates.
                scope.clip = false
                return Unit
            }
            // Returns Unit without reading its argument.
            1 -> return Unit
            2 -> {
                val builder = o as PopUpToBuilder
                builder.inclusive = false
                return Unit
            }
            3 -> {
                val builder = o as NavOptionsBuilder
                builder.launchSingleTop = true
                // Single top keeps a second copy of the destination off the top of the stack.
                // Popping up to "list" non-inclusively keeps "list" beneath it.
                builder.popUpTo("list", POP_UP_TO_NOT_INCLUSIVE as PopUpToBuilder.() -> Unit)
                return Unit
            }
            // Offset variants return the full size or its negation. With a width of 1080, +1080
            // starts off the right edge and -1080 off the left.
            4 -> return (o as Number).toInt()
            // The offset lambda is cast to (Int) -> Int. Both are Function1 at runtime, so the
            // cast holds, but that variant must return an Int.
            5 -> return fadeIn(tween(400, easing = FastOutSlowInEasing)) +
                slideInHorizontally(tween(400, easing = FastOutSlowInEasing), SLIDE_IN_START as (Int) -> Int)
            6 -> return -(o as Number).toInt()
            7 -> return fadeOut(tween(400, easing = FastOutSlowInEasing)) +
                slideOutHorizontally(tween(400, easing = FastOutSlowInEasing), SLIDE_OUT_START as (Int) -> Int)
            8 -> return -(o as Number).toInt()
            9 -> return fadeIn(tween(400, easing = FastOutSlowInEasing)) +
                slideInHorizontally(tween(400, easing = FastOutSlowInEasing), SLIDE_IN_RIGHT as (Int) -> Int)
            10 -> return (o as Number).toInt()
            11 -> return fadeOut(tween(400, easing = FastOutSlowInEasing)) +
                slideOutHorizontally(tween(400, easing = FastOutSlowInEasing), SLIDE_OUT_RIGHT as (Int) -> Int)
            12 -> return (o as Number).toInt()
            // Offset +height starts the slide below the screen, so this exit moves downwards.
            13 -> return fadeOut(tween(400, easing = FastOutSlowInEasing)) +
                slideOutVertically(tween(400, easing = FastOutSlowInEasing), FADE_IN_START as (Int) -> Int)
            14 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.StringType
                return Unit
            }
            15 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.StringType
                // This default applies when the route omits the argument.
                builder.defaultValue = "softener"
                return Unit
            }
            16 -> return (o as Number).toInt()
            17 -> return fadeIn(tween(400, easing = FastOutSlowInEasing)) +
                slideInHorizontally(tween(400, easing = FastOutSlowInEasing), SOFTENER_ARG_START as (Int) -> Int)
            18 -> return -(o as Number).toInt()
            19 -> return fadeOut(tween(400, easing = FastOutSlowInEasing)) +
                slideOutHorizontally(tween(400, easing = FastOutSlowInEasing), SLIDE_UP_START as (Int) -> Int)
            20 -> return -(o as Number).toInt()
            21 -> return fadeIn(tween(400, easing = FastOutSlowInEasing)) +
                slideInHorizontally(tween(400, easing = FastOutSlowInEasing), SLIDE_DOWN_START as (Int) -> Int)
            22 -> return (o as Number).toInt()
            23 -> return fadeOut(tween(400, easing = FastOutSlowInEasing)) +
                slideOutHorizontally(tween(400, easing = FastOutSlowInEasing), SCALE_IN_START as (Int) -> Int)
            24 -> {
                val builder = o as NavArgumentBuilder
                builder.type = NavType.StringType
                return Unit
            }
            25 -> return (o as Number).toInt()
            26 -> return fadeIn(tween(400, easing = FastOutSlowInEasing)) +
                slideInHorizontally(tween(400, easing = FastOutSlowInEasing), SCALE_OUT_END as (Int) -> Int)
            27 -> return -(o as Number).toInt()
            28 -> return fadeOut(tween(400, easing = FastOutSlowInEasing)) +
                slideOutHorizontally(tween(400, easing = FastOutSlowInEasing), REVEAL_END as (Int) -> Int)
            else -> return -(o as Number).toInt()
        }
    }

    /**
     * An instance holds only its variant, so one shared instance per variant serves every call.
     * Behaviour follows the variant number, not the constant's name.
     */
    companion object {

        /** graphicsLayer block: turns clipping off. */
        @JvmField
        val GRAPHICS_LAYER_FLAG_A = NavTransitionLambda(0)

        /** Ignores the string it receives. */
        @JvmField
        val LOG_STRING = NavTransitionLambda(1)

        /** popUpTo block: keeps the target destination on the stack. */
        @JvmField
        val POP_UP_TO_NOT_INCLUSIVE = NavTransitionLambda(2)

        /** navigate block: single top, pops up to "list". */
        @JvmField
        val NAVIGATE_LIST = NavTransitionLambda(3)

        /** Offset equal to the full size. */
        @JvmField
        val SLIDE_IN_START = NavTransitionLambda(4)

        /** NavHost enter: fade in and slide in from the right. */
        @JvmField
        val SLIDE_IN_END = NavTransitionLambda(5)

        /** Offset equal to the negated full size. */
        @JvmField
        val SLIDE_OUT_START = NavTransitionLambda(6)

        /** NavHost exit: fade out and slide out to the left. */
        @JvmField
        val SLIDE_OUT_END = NavTransitionLambda(7)

        /** Offset equal to the negated full size. */
        @JvmField
        val SLIDE_IN_RIGHT = NavTransitionLambda(8)

        /** NavHost enter: fade in and slide in from the left. */
        @JvmField
        val SLIDE_OUT_LEFT = NavTransitionLambda(9)

        /** Offset equal to the full size. */
        @JvmField
        val SLIDE_OUT_RIGHT = NavTransitionLambda(10)

        /** NavHost exit: fade out and slide out to the right. */
        @JvmField
        val SLIDE_IN_LEFT_SHORT = NavTransitionLambda(11)

        /** Offset equal to the full size. */
        @JvmField
        val FADE_IN_START = NavTransitionLambda(12)

        /** composable exit: fade out and slide out downwards. */
        @JvmField
        val FADE_IN_END = NavTransitionLambda(13)

        /** navArgument block: string type. */
        @JvmField
        val FADE_OUT_START = NavTransitionLambda(14)

        /** navArgument block: string type with the default "softener". */
        @JvmField
        val FADE_OUT_END = NavTransitionLambda(15)

        /** Offset equal to the full size. */
        @JvmField
        val SOFTENER_ARG_START = NavTransitionLambda(16)

        /** composable enter: fade in and slide in from the right. */
        @JvmField
        val SOFTENER_ARG_END = NavTransitionLambda(17)

        /** Offset equal to the negated full size. */
        @JvmField
        val SLIDE_UP_START = NavTransitionLambda(18)

        /** composable exit: fade out and slide out to the left. */
        @JvmField
        val SLIDE_UP_END = NavTransitionLambda(19)

        /** Offset equal to the negated full size. */
        @JvmField
        val SLIDE_DOWN_START = NavTransitionLambda(20)

        /** composable enter: fade in and slide in from the left. */
        @JvmField
        val SLIDE_DOWN_END = NavTransitionLambda(21)

        /** Offset equal to the full size. */
        @JvmField
        val SCALE_IN_START = NavTransitionLambda(22)

        /** composable exit: fade out and slide out to the right. */
        @JvmField
        val SCALE_IN_END = NavTransitionLambda(23)

        /** navArgument block: string type. */
        @JvmField
        val SCALE_OUT_START = NavTransitionLambda(24)

        /** Offset equal to the full size. */
        @JvmField
        val SCALE_OUT_END = NavTransitionLambda(25)

        /** composable enter: fade in and slide in from the right. */
        @JvmField
        val REVEAL_START = NavTransitionLambda(26)

        /** Offset equal to the negated full size. */
        @JvmField
        val REVEAL_END = NavTransitionLambda(27)

        /** composable exit: fade out and slide out to the left. */
        @JvmField
        val BOUNCE_START = NavTransitionLambda(28)

        /** Offset equal to the negated full size. */
        @JvmField
        val BOUNCE_END = NavTransitionLambda(29)
    }
}
