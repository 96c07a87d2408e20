package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The text button body of the device menu's action (c5.TwoValueCallback kind 5: refresh the device). */
object DeviceMenuContent {
    @JvmField val actionLabel: @Composable RowScope.() -> Unit = { Text("Обновить") }
}

/** The confirm button body of the device dialog (c5.TwoValueCallback kind 14: start the valve's homing). */
object DeviceDialogContent {
    @JvmField val confirmLabel: @Composable RowScope.() -> Unit = { Text("Запустить калибровку") }
}

/** The button body of the device action (DeviceClickLambda selector 1: close). */
object DeviceActionContent {
    @JvmField val buttonLabel: @Composable RowScope.() -> Unit = { Text("Закрыть") }
}
