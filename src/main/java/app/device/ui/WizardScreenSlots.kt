package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The text button body of WizardScreenContent's device slot (case 0). */
object DeviceContents {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Отмена") }
}

/** The outlined button body of WizardScreenContent's wizard slot (case 1): the step back. */
object WizardContents {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Назад") }
}
