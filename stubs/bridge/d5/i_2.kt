package d5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

// d5.i_2(navigator, content) = ComposeNavigator.Destination; content is a composable lambda
// (f1.a_2) of the destination's (AnimatedContentScope, NavBackStackEntry) form.
@Suppress("UNCHECKED_CAST")
fun i_2(navigator: ComposeNavigator, content: Any): ComposeNavigator.Destination =
    ComposeNavigator.Destination(navigator, content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
