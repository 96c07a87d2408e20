package device

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import app.device.ui.NavTransitionLambda

// The device routes' argument blocks and transitions are the shared NavTransitionLambda
// instances, typed the way the route registration reads them.
typealias RouteArgument = (NavArgumentBuilder) -> Unit
typealias RouteEnter = (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition?
typealias RouteExit = (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition?

@Suppress("UNCHECKED_CAST")
internal fun argument(block: NavTransitionLambda): RouteArgument = block as RouteArgument

@Suppress("UNCHECKED_CAST")
internal fun enter(block: NavTransitionLambda): RouteEnter = block as RouteEnter

@Suppress("UNCHECKED_CAST")
internal fun exit(block: NavTransitionLambda): RouteExit = block as RouteExit

/** A string path argument. */
internal val stringArgument: RouteArgument get() = argument(NavTransitionLambda.FADE_OUT_START)

/** Push: fade in and slide in from the right. */
internal val pushEnter: RouteEnter get() = enter(NavTransitionLambda.SOFTENER_ARG_END)

/** Push: fade out and slide out to the left. */
internal val pushExit: RouteExit get() = exit(NavTransitionLambda.SLIDE_UP_END)

/** Pop: fade in and slide in from the left. */
internal val popEnter: RouteEnter get() = enter(NavTransitionLambda.SLIDE_DOWN_END)

/** Pop: fade out and slide out to the right. */
internal val popExit: RouteExit get() = exit(NavTransitionLambda.SCALE_IN_END)
