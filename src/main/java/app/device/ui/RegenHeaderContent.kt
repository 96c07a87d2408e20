/*
 * Builds a composable back-arrow icon button that calls the supplied action on tap, so callers can
 * pass it as a header slot.
 */
package app.device.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Icon button slot that runs [action] when tapped. */
internal fun RegenHeaderContent(
    action: () -> Unit,
): @Composable () -> Unit = {
    IconButton(onClick = action) {
        // With a null content description, accessibility services announce no label for this icon.
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
