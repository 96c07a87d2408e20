package app.theme

import androidx.compose.ui.graphics.Color

/** The strip behind the period tabs of the history screens (drawn at half alpha). */
val TabBarBackground = Color(0xFFE5E5EA)
