package app.about

import androidx.compose.runtime.MutableState

/**
 * app.about.SecurityMessageDismiss(kind, flag): a close action R8 placed here. Kind 25 closes the message dialog of
 * the security settings sheet (DeviceWizardUi.SecuritySettingsDialog) by clearing its flag.
 */
@Suppress("UNUSED_PARAMETER")
class SecurityMessageDismiss(private val kind: Int, private val flag: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        flag.value = false
        return Unit
    }
}
