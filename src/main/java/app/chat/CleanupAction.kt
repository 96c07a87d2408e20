package app.chat

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class CleanupAction(
    private val session: FocusManager,
    private val resource: SoftwareKeyboardController?,
    private val kind: Int,
) {
    /**
     * Kind 0 dismisses the keyboard. Any other kind calls a on the session, then a on the resource
     * if there is one. A non-null resource must be a SoftwareKeyboardController.
     */
    operator fun invoke() {
        when (kind) {
            0 -> {
                dismissKeyboard(session, resource)
            }
            else -> {
                session.clearFocus()
                if (resource != null) {
                    resource.a()
                }
            }
        }
    }
}
