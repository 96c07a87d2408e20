package c2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

// c2.s_2 = PointerEventKt: a = changedToDownIgnoreConsumed, c = changedToUpIgnoreConsumed.
object s_2 {
    @JvmStatic fun a(change: PointerInputChange): Boolean = change.changedToDownIgnoreConsumed()
    @JvmStatic fun c(change: PointerInputChange): Boolean = change.changedToUpIgnoreConsumed()
}
