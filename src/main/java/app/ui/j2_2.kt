package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import devices.DeviceListActions
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.WindowInsets

/**
 * Three-argument merged lambda; [kind] selects it. Kind 1: a composed-modifier factory (modifier,
 * composer, changed) that pads by the captured window insets. Kind 7: the device list's refresh item
 * (scope, composer, changed).
 */
class j2_2(@JvmField val kind: Int, @JvmField val captured: Any?) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        1 -> (p1 as Modifier).windowInsetsPadding(captured as WindowInsets)
        7 -> {
            @Suppress("UNCHECKED_CAST")
            (refreshItem as (DeviceListActions, Composer, Int) -> Unit)(captured as DeviceListActions, p2 as Composer, 0)
            Unit
        }
        else -> throw IllegalStateException("j2_2 kind $kind")
    }
}

private val refreshItem: @Composable (DeviceListActions) -> Unit = ::RefreshItem

@Composable
private fun RefreshItem(actions: DeviceListActions) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Center) {
        TextButton(onClick = { actions.onRefresh() }) { Text("Обновить") }
    }
}
