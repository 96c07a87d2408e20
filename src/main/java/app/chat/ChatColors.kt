package app.chat

import androidx.compose.ui.graphics.Color

/** Colours of the chat and order screens; packed (Long) where compiled-form code reads them. */
object ChatColors {
    val topBarBackground = Color.White
    val bodyPrimary: Long = Color(0xFF1C1C1E).value.toLong()
    val text_gray: Long = Color(0xFF8E8E93).value.toLong()
    val backIconTint: Long = Color(0xFF1C1C1E).value.toLong()
    val cancelColor: Long = Color(0xFFFF3B30).value.toLong()
}
