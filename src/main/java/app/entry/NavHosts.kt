package app.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
private fun GraphHost(navigator: NavHostController) {
    NavHost(navigator, navigator.graph)
}

private val graphHost: @Composable (NavHostController) -> Unit = ::GraphHost

/** Hosts the navigator's own graph (already set on it), in compiled form. */
object NavHosts {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun host(navigator: NavHostController, composer: Composer, changed: Int) =
        (graphHost as (NavHostController, Composer, Int) -> Unit)(navigator, composer, changed)
}
