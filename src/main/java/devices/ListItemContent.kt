package devices

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto
import kotlin.jvm.internal.Lambda

/**
 * One row of a lazy list, in compiled form (scope, index, composer, changed). Kind 0: a device of the
 * device list, a click opens it through [actions] ([DeviceListActions]). Kind 1: an item of a pick
 * list, a click hands it to [actions] (a one-argument callback).
 */
class ListItemContent(
    @JvmField val items: List<*>,
    @JvmField val actions: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (itemRow as (ListItemContent, Int, Composer, Int) -> Unit)(this, (index as Number).toInt(), composer as Composer, 0)
        return Unit
    }
}

private val itemRow: @Composable (ListItemContent, Int) -> Unit = ::ListItemRow

@Composable
private fun ListItemRow(content: ListItemContent, index: Int) {
    val item = content.items[index]
    val onClick: () -> Unit = when (content.kind) {
        0 -> { { (content.actions as DeviceListActions).onDeviceClick(item as DeviceDto) } }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val onSelect = content.actions as (Any?) -> Any?
            { onSelect(item) }
        }
    }
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        if (item is DeviceDto) {
            Text(item.name)
        } else {
            Text(item.toString())
        }
    }
}
