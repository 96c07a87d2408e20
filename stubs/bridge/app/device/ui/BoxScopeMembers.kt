package app.device.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Bridge: BoxScope's Modifier.align member in the compiled call form `scope.align(modifier, alignment)`.
internal fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
