package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.support.SupportUtils

private val editor: @Composable (String, String, String, String, () -> Unit, () -> Unit) -> Unit = ::DeviceEditor

/** The device's "wifiSetup/{deviceId}" content in compiled form: its name, id, code and type, for SupportUtils.WifiSetupScreen. */
@Suppress("UNCHECKED_CAST")
object DeviceEditorScreen {
    fun deviceEditor(
        name: String, id: String, code: String, type: String,
        onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int,
    ) = (editor as (String, String, String, String, () -> Unit, () -> Unit, Composer, Int) -> Unit)(
        name, id, code, type, onBack, onDone, composer, changed)
}

@Composable
private fun DeviceEditor(name: String, id: String, code: String, type: String, onBack: () -> Unit, onDone: () -> Unit) =
    SupportUtils.WifiSetupScreen(name, id, code, type, onBack, onDone)
