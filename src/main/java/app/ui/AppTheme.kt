package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's material theme: its accent as primary, its screen, card and text colours. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = theme.AccentColor,
            onPrimary = Color.White,
            background = theme.ScreenBackground,
            onBackground = theme.TextPrimary,
            surface = theme.CardBackground,
            onSurface = theme.TextPrimary,
            onSurfaceVariant = theme.TextSecondary,
            outlineVariant = theme.DividerColor,
        ),
        content = content,
    )
}
