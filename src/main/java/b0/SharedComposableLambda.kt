package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi

/**
 * A restart lambda class R8 shares between composables, by kind. Kind 19 runs
 * DeviceWizardUi.SecuritySettingsDialog again with (storage, onDismiss, onSettingsChanged, changed).
 */
@Suppress("UNCHECKED_CAST")
class SharedComposableLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            19 -> DeviceWizardUi.SecuritySettingsDialog(
                first as m7.f_2, second as () -> Any?, third as () -> Any?, composer, updateChangedFlags((fourth as Int) or 1)
            )
            else -> throw IllegalArgumentException("b0.SharedComposableLambda kind $kind")
        }
    }
}
