/*
 * Gates a wizard step. When the required fields are filled, it calls DeviceWizardUi.setScrollValue
 * with 3 on snackbarState; otherwise it returns with no effect.
 */
package app.device.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.device.ui2.DeviceWizardUi

class InputValidator(
    val firstField: MutableState<*>,
    val secondField: MutableState<*>,
    val thirdField: MutableState<*>,
    val snackbarState: MutableIntState,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Nonzero kind requires a non-null first field and no blank entry in either list. Empty
        // lists pass.
        if (kind != 0) {
            if (this.firstField.value == null) {
                return
            }
            // Any blank entry in either list blocks the update
            if ((this.secondField.value as List<String>).any { it.isBlank() }) {
                return
            }
            if ((this.thirdField.value as List<String>).any { it.isBlank() }) {
                return
            }
            DeviceWizardUi.setScrollValue(this.snackbarState, 3)
            return
        }
        // Kind 0 requires the first two fields to be non-null and the third, cast to String, to be
        // non-blank.
        if (this.firstField.value == null || this.secondField.value == null || (this.thirdField.value as String).isBlank()) {
            return
        }
        DeviceWizardUi.setScrollValue(this.snackbarState, 3)
    }
}
