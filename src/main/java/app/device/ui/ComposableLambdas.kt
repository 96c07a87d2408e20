package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Air
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.icons.DeviceIcons

/**
 * Click actions of the wizard's settings card, by kind. Kind 13 opens the salt dialog: the field
 * starts from the mass shown in the row and without an error mark.
 */
class ComposableLambdas(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (second as MutableState<String>).value = first as String
        (third as MutableState<Boolean>).value = false
        (fourth as MutableState<Boolean>).value = true
    }

    /** The add-device screen's icons and button texts (DeviceSetupContent). */
    companion object {
        @JvmField val valveIcon: @Composable () -> Unit = { Icon(DeviceIcons.softenerIcon(), contentDescription = null) }
        @JvmField val oxidizerIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Air, contentDescription = null) }
        @JvmField val filterIcon: @Composable () -> Unit = { Icon(Icons.Outlined.FilterAlt, contentDescription = null) }
        @JvmField val addFilterContent: @Composable RowScope.() -> Unit = { Text("Добавить фильтр") }
        @JvmField val openSettingsContent: @Composable RowScope.() -> Unit = { Text("Открыть настройки") }
        @JvmField val requestPermissionContent: @Composable RowScope.() -> Unit = { Text("Разрешить") }
        @JvmField val scanCodeContent: @Composable RowScope.() -> Unit = { Text("Сканировать") }
        @JvmField val deviceCodeLabel: @Composable () -> Unit = { Text("Код устройства") }
        @JvmField val addByCodeContent: @Composable RowScope.() -> Unit = { Text("Добавить") }
    }
}
