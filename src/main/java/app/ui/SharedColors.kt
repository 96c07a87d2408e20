package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The shared colours of package theme under this package's names
val AccentColor = theme.AccentColor
val MutedTextColor = theme.MutedTextColor

@Composable
fun ScreenBackground(modifier: Modifier = Modifier.fillMaxSize(), content: @Composable BoxScope.() -> Unit) =
    theme.ScreenBackground(modifier, content)
