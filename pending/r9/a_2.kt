package r9

import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.DeviceWizardConfigDto

/** r9.a_2.x(): the built-in wizard configuration that the wizard shows until the server's arrives. */
object a_2 {
    @JvmStatic
    fun x(): DeviceWizardConfigDto = ComposeHelpers.defaultWizardConfig()
}
