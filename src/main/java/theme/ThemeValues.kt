package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Shared colours (the same values as AppColors)
val AccentColor = Color(0xFF007AFF)
val TextPrimary = Color(0xFF1C1C1E)
val TextSecondary = Color(0xFF8E8E93)
val ScreenBackground = Color(0xFFF2F2F7)
val CardBackground = Color.White
val DividerColor = Color(0xFFE5E5EA)
val SecondaryText = Color(0xFF8E8E93)
val MutedTextColor = Color(0xFF8E8E93)
val HintColor = Color(0xFFAEAEB2)
val ShadowColor = Color(0x33000000)
val FxAccent = AccentColor
val FxPrimaryText = TextPrimary
val FxSecondaryText = TextSecondary

// Packed accent for compiled-form callers
val AccentColorPacked: Long = AccentColor.value.toLong()

/** A screen's root: fills with the screen background colour and draws content on top. */
@Composable
fun ScreenBackground(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier.background(ScreenBackground), content = content)
}
