/*
 * Wraps a call to DeviceDetailScreen2 as a Composer function that holds its five arguments, so the
 * screen can be invoked again with the same inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.DeviceDetailScreen2

class ScreenContentLambda5(
    private val screenId: Int,
    private val flags: Int,
    private val content: Function0<Unit>,
    private val action: Function2<Composer, Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, dispatch: Int) {
        // The incoming dispatch value is ignored; the stored changed flags get bit 1 set before
        // passing through updateChangedFlags.
        DeviceDetailScreen2(screenId, flags, content, action, composer, updateChangedFlags(changed or 1))
    }
}
