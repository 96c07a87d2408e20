package app.common

import androidx.compose.runtime.Composer
import app.device.ui2.DeviceWizardUi

/**
 * The valveSetup route's content: the device wizard for [deviceId] (DeviceWizardUi.DeviceWizardRoute);
 * [advanced] opens the oxidizer's full step list, [onDone] runs when the wizard completes.
 */
fun DeviceContent(deviceId: String, advanced: Boolean, onDone: () -> Any?, navigator: app.http.UiAction, composer: Composer, changed: Int) =
    DeviceWizardUi.DeviceWizardRoute(deviceId, advanced, onDone, navigator, composer, changed)
