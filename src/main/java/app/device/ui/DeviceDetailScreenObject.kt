package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.garvabex.app.data.device.DeviceDto

private val regenHistory: @Composable (String, String, DeviceDto?, () -> Unit, (String) -> Unit, () -> Unit) -> Unit =
    { deviceId, name, device, onBack, onOpen, onResin ->
        HistoryScreen(deviceId, name, device, onBack, { record -> onOpen(record.id) }, onResin)
    }

/** The "regenHistory/{deviceId}" route in compiled form: [HistoryScreen], entries opened by id. */
object DeviceDetailScreen {
    fun deviceDetail(
        deviceId: String, name: String, device: DeviceDto?, onBack: () -> Unit,
        onOpen: (String) -> Unit, onResinClick: () -> Unit, composer: Composer, changed: Int,
    ) = (regenHistory as ComposableLambda).invoke(
        deviceId, name, device, onBack, onOpen, onResinClick, composer, changed)
}
