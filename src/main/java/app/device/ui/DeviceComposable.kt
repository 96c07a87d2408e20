/*
 * Provides three composable bodies that differ only in kind. Each one skips when the composer
 * allows it. Otherwise it builds a DeviceToggleAction for the same view model, device and state
 * and passes it, with a matching content from DeviceActionsSingletons, to t0.n4_2.b.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto

class DeviceComposable(
    val viewModel: DeviceDetailViewModel,
    val device: DeviceDto,
    val state: MutableState<Boolean>,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Skips only when the masked changed bits equal 2 and the composer reports skipping;
            // otherwise the action object is rebuilt.
            0 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                t0.n4_2.b(DeviceToggleAction(viewModel, device, state, 0), null, false, null, null, null, null, null, DeviceActionsSingletons.firstActionContent, composer, 805306368, 510)
            }
            1 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                t0.n4_2.b(DeviceToggleAction(viewModel, device, state, 1), null, false, null, null, null, null, null, DeviceActionsSingletons.secondActionContent, composer, 805306368, 510)
            }
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Every kind other than 0 and 1 lands here and uses action kind 2 with the third
                // content.
                t0.n4_2.b(DeviceToggleAction(viewModel, device, state, 2), null, false, null, null, null, null, null, DeviceActionsSingletons.thirdActionContent, composer, 805306368, 510)
            }
        }
    }
}
