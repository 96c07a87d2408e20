package c8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi

/**
 * Composable lambdas on one text: kind 6 runs DeviceWizardUi.StatusBadge again for its restart
 * scope, kind 12 draws the text itself (the version line of the app info dialog).
 */
class TextComposableLambda(
    private val text: String,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    constructor(text: String, kind: Int) : this(text, 0, kind)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            6 -> DeviceWizardUi.StatusBadge(text, composer, updateChangedFlags(changed or 1))
            else -> {
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
        }
    }
}
