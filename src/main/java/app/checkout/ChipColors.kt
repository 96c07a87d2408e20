package app.checkout

import androidx.compose.ui.graphics.Color

val SecondaryTextColor = theme.SecondaryText

/** Backgrounds of the suggestion chips, taken in turn: light tints of the app's colours. */
val ChipColors: List<Color> = listOf(
    theme.AccentColor.copy(alpha = 0.12f),
    Color(0xFF34C759).copy(alpha = 0.14f),
    Color(0xFFFF9500).copy(alpha = 0.14f),
    Color(0xFFAF52DE).copy(alpha = 0.12f),
    Color(0xFF5AC8FA).copy(alpha = 0.16f),
    theme.DividerColor,
)
