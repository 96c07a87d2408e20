/*
 * Suspending block that clears the selection when none of the selector's current options has the
 * id captured at construction; both modes run the same check.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Clears the selection once the selected id is no longer among the options.
class DeviceExistenceCheck(
    private val selector: CartridgeFilterSelector,
    private val selectedId: String,
    private val selection: MutableState<Any?>,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // none returns true on an empty options list, so an empty selector also clears the
                // selection.
                if (selector.options.none { it.id == selectedId }) {
                    selection.value = null
                }
            }
            else -> {
                if (selector.options.none { it.id == selectedId }) {
                    selection.value = null
                }
            }
        }
    }
}
