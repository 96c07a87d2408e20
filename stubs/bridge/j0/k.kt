package j0

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

/**
 * j0.k: R8's shared class of (Offset) -> Unit lambdas over a TextFieldSelectionManager. Kind 1 is the
 * tap on a text field's cursor handle: it shows the selection toolbar.
 */
internal class k(private val manager: TextFieldSelectionManager, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        check(kind == 1) { "j0.k kind $kind" }
        manager.showSelectionToolbar()
    }
}
