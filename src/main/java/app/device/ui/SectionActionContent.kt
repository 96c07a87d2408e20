package app.device.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The nearby-stores title's sort action: a button that opens a menu ([expandedState]) whose one
 * item turns sorting by distance ([sortState], a Boolean) on and off.
 */
class SectionActionContent(
    private val sortState: MutableState<Any?>,
    private val expandedState: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        val byDistance = sortState.value == true
        Box {
            IconButton(onClick = { expandedState.value = true }) {
                Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Сортировка")
            }
            DropdownMenu(expanded = expandedState.value == true, onDismissRequest = { expandedState.value = false }) {
                DropdownMenuItem(
                    text = { Text("Сначала ближайшие") },
                    onClick = {
                        sortState.value = !byDistance
                        expandedState.value = false
                    },
                    leadingIcon = if (byDistance) ({ Icon(Icons.Filled.Check, contentDescription = null) }) else null,
                )
            }
        }
    }
}
