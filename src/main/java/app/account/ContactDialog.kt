package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.device.ui2.DeviceWizardUi

/** The profile's "О приложении" sheet: DeviceWizardUi.AppInfoDialog (the app's name, build and version); it closes through onDismiss. */
@Composable
fun ContactDialog(onDismiss: () -> Unit) {
    DeviceWizardUi.AppInfoDialog({ onDismiss() }, currentComposer, 0)
}
