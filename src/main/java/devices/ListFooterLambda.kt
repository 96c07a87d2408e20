package devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.ui.DevicesUiState as DeviceListState
import kotlin.jvm.internal.Lambda

/**
 * The device list's last item in compiled form (scope, composer, changed): the list's error or
 * notice, if any, and a button labelled [label] that adds a device.
 */
class ListFooterLambda(
    @JvmField val state: DeviceListState,
    @JvmField val actions: DeviceListActions,
    @JvmField val label: String,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (footer as (ListFooterLambda, Composer, Int) -> Unit)(this, composer as Composer, 0)
        return Unit
    }
}

private val footer: @Composable (ListFooterLambda) -> Unit = ::ListFooter

@Composable
private fun ListFooter(content: ListFooterLambda) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        val message = content.state.error ?: content.state.appNotice
        if (message != null) {
            Text(message, color = MaterialTheme.colorScheme.error)
        }
        Button(onClick = { content.actions.onAddDevice() }, modifier = Modifier.fillMaxWidth()) {
            Text(content.label)
        }
    }
}
