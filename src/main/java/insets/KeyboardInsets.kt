package insets

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** Pads the content by the on-screen keyboard, so an input bar stays above it. */
fun Modifier.keyboardAwarePadding(): Modifier = this.imePadding()
