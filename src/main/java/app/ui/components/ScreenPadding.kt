package app.ui.components

import androidx.compose.ui.unit.dp

/** The side padding the screens share (catalog reload button, valve brand cards). */
val ScreenPadding = 16.dp
