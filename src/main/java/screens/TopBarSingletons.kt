package screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Shared contents of the top bar actions. */
object TopBarSingletons {
    /** The search bar's clear icon. */
    @JvmField val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Очистить") }
}
