package app.checkout

import androidx.compose.runtime.MutableState

/**
 * app.checkout.CopiedNoticeDismiss(kind, flag): a close action R8 placed here. Kind 5 closes the "copied" notice of
 * the app info sheet (DeviceWizardUi.AppInfoDialog) by clearing its flag.
 */
@Suppress("UNUSED_PARAMETER")
class CopiedNoticeDismiss(private val kind: Int, private val flag: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        flag.value = false
        return Unit
    }
}
