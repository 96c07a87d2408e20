package app.device.ui

import androidx.navigation.NavOptionsBuilder

/** app.screens.v0_2 (NavOptionsBuilder): b(route, builder) = popUpTo(route), builder a [NavBuilderLambda]. */
internal fun NavOptionsBuilder.b(route: String, popUpToBuilder: NavBuilderLambda) =
    popUpTo(route) { popUpToBuilder(this) }
