package devices

import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceDto

/** "Умягчитель", "Оксидайзер", "Фильтр", "Термостат", otherwise the type as sent. */
fun deviceTypeLabel(device: DeviceDto): String = DeviceWizardUi.getDeviceTypeLabel(device)

/** A valve running the softener profile (any profile but "oxidizer"). */
fun isSoftener(device: DeviceDto): Boolean = device.type == "valve" && !DeviceWizardUi.isOxidizer(device)
