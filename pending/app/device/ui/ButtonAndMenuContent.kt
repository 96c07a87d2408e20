/*
 * Renders either the install button's label or one dropdown entry per LifePathType, chosen once by
 * caseIndex. Both paths share the two MutableState holders: the label reads them, and each menu
 * click writes them.
 */
package app.device.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Case 0 renders the install button label; other cases render one dropdown entry
 * per [LifePathType].
 */
class ButtonAndMenuContent(
    private val installingState: MutableState<Any?>,
    private val sendingState: MutableState<Any?>,
    private val caseIndex: Int,
) {
    @Composable
    fun Content() {
        when (caseIndex) {
            0 -> ButtonLabel()
            else -> MenuItems()
        }
    }

    @Composable
    fun ButtonLabel() {
        val label =
            when {
                // Installing is checked first, so it wins when both flags are true. The casts need
                // both states to hold a Boolean when the label renders.
                installingState.value as Boolean -> "Установка…"
                sendingState.value as Boolean -> "Отправляем команду…"
                else -> "Установить"
            }
        Text(label)
    }

    @Composable
    fun MenuItems() {
        for (type in LifePathType.entries) {
            DropdownMenuItem(
                text = { Text(type.toString()) },
                onClick = remember(type) {
                    {
                        installingState.value = type
                        sendingState.value = false
                    }
                },
            )
        }
    }
}
