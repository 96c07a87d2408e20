package u

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

// androidx.compose.animation under R8 names.

/**
 * EnterExitTransitionKt: b = fadeIn, c = fadeOut (with their $default mask), e/f = slideIn
 * horizontally/vertically, g/h = slideOut horizontally/vertically, each with its offset lambda.
 */
@Suppress("UNCHECKED_CAST")
object w_2 {
    @JvmStatic fun b(spec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(spec)
    @JvmStatic fun c(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(spec)
    @JvmStatic fun e(spec: FiniteAnimationSpec<IntOffset>, offset: Function1<*, *>): EnterTransition =
        slideInHorizontally(spec, offset as (Int) -> Int)
    @JvmStatic fun f(spec: FiniteAnimationSpec<IntOffset>, offset: Function1<*, *>): EnterTransition =
        slideInVertically(spec, offset as (Int) -> Int)
    @JvmStatic fun g(spec: FiniteAnimationSpec<IntOffset>, offset: Function1<*, *>): ExitTransition =
        slideOutHorizontally(spec, offset as (Int) -> Int)
    @JvmStatic fun h(spec: FiniteAnimationSpec<IntOffset>, offset: Function1<*, *>): ExitTransition =
        slideOutVertically(spec, offset as (Int) -> Int)
}

