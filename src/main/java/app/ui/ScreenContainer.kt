package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Holds one screen's content inside [modifier]. */
@Composable
fun ScreenContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) {
        content()
    }
}
