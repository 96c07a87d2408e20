package app.support

import androidx.compose.runtime.MutableState

/** A selection state holds a selection when it is not empty (StatusResetAction mode 7). */
fun MutableState<*>.isSelected(): Boolean = value != null
