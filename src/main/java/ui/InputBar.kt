package ui

import androidx.compose.ui.Modifier
import insets.keyboardAwarePadding

/** The input bar under a chat keeps above the on-screen keyboard. */
fun Modifier.inputBarModifier(): Modifier = keyboardAwarePadding()
