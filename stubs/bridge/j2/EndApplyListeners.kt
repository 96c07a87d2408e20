package j2

/**
 * AndroidComposeView's end-apply-changes listeners (a private vector) as the compiled code reads them:
 * a(listener) hands on to registerOnEndApplyChangesListener, which itself adds a listener only once,
 * so contains() leaves that check to it.
 */
class EndApplyListeners internal constructor(private val view: androidx.compose.ui.platform.AndroidComposeView) {
    fun contains(@Suppress("UNUSED_PARAMETER") listener: () -> Unit): Boolean = false
    fun a(listener: () -> Unit) = view.registerOnEndApplyChangesListener(listener)
}
