package app.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// The logo in the compiled form its callers use (size in dp as a Float, composer, changed flags),
// handed on to the app's AppLogo.
private val appLogo: @Composable (Modifier, Dp) -> Unit = { modifier, size -> app.flowx.ui.AppLogo(modifier, size) }

@Suppress("UNCHECKED_CAST")
fun AppLogo(modifier: Modifier, iconSize: Float, composer: Composer, changed: Int) =
    (appLogo as (Modifier, Dp, Composer, Int) -> Unit)(modifier, Dp(iconSize), composer, changed)
