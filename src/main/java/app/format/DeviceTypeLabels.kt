package app.format

import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceDto

/** The device card reads the type label in extension form. */
fun DeviceDto.getDeviceTypeLabel(): String = DeviceWizardUi.getDeviceTypeLabel(this)
