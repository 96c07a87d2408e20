package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The navigation bar's height, as bottom padding (app.ui.bottomInsetPadding). */
@Composable
fun bottomInsetPadding(): Dp = app.ui.bottomInsetPadding()
