package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.InputDialog

private val inputDialog: @Composable (() -> Unit, String, String, Boolean, () -> Unit, @Composable () -> Unit) -> Unit =
    ::InputDialog

/** The shared dialog (app.ui.InputDialog) in compiled form. */
object DialogKit {
    /** Default bit 3 leaves destructive at false. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ConfirmDialog(
        onDismiss: () -> Unit,
        title: String,
        confirmText: String,
        destructive: Boolean,
        onConfirm: () -> Unit,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = (inputDialog as (() -> Unit, String, String, Boolean, () -> Unit, Any, Composer, Int) -> Unit)(
        onDismiss, title, confirmText, if (default and 8 != 0) false else destructive, onConfirm, content, composer, changed,
    )
}
