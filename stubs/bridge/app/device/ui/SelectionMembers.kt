package app.device.ui

import androidx.compose.foundation.text.selection.TextSelectionColors

// Bridge: the handle colour of foundation's TextSelectionColors, unboxed, as `colors.color`.
internal val TextSelectionColors.color: Long get() = handleColor.value.toLong()
