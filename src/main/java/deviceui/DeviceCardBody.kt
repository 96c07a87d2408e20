package deviceui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.ui.DeviceActionHandler
import com.garvabex.app.data.device.DeviceDto

@Composable
private fun DeviceCardContent(expanded: MutableState<Any?>, device: DeviceDto, maintenance: Boolean, onOpen: DeviceActionHandler) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // The header row folds the card open and shut.
        Row(Modifier.fillMaxWidth().clickable { expanded.value = !(expanded.value as Boolean) }, verticalAlignment = Alignment.CenterVertically) {
            Text(device.name, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            Text(if (device.isOnline) "В сети" else "Не в сети")
        }
        if (maintenance) {
            Text("Обслуживание", color = Color(0xFFE53935))
        }
        if (expanded.value as Boolean) {
            if (device.room.isNotBlank()) Text(device.room)
            device.address?.takeIf { it.isNotBlank() }?.let { Text(it) }
            device.firmwareVersion?.let { Text("Прошивка $it") }
            TextButton(onClick = onOpen) { Text("Подробнее") }
        }
    }
}

private val cardContent: @Composable (MutableState<Any?>, DeviceDto, Boolean, DeviceActionHandler) -> Unit =
    { expanded, device, maintenance, onOpen -> DeviceCardContent(expanded, device, maintenance, onOpen) }

/** Body of ComposeHelpers.DeviceCard: name and link state, a maintenance mark, and details while expanded. */
class DeviceCardBody(
    private val expanded: MutableState<Any?>,
    private val device: DeviceDto,
    private val maintenance: Boolean,
    private val onOpen: DeviceActionHandler,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (cardContent as (MutableState<Any?>, DeviceDto, Boolean, DeviceActionHandler, Composer, Int) -> Unit)(
            expanded, device, maintenance, onOpen, composer, 0)
    }
}
