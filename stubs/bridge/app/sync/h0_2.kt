package app.sync

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** h0_2.a(modifier, key1, block) = Modifier.pointerInput(key1, block) (SuspendingPointerInputFilterKt). */
object h0_2 {
    @JvmStatic
    fun a(modifier: Modifier, key1: Any?, block: Any): Modifier = modifier.pointerInput(key1, cast(block))

    // A plain checkcast: the compiled-form block is a suspend lambda object of arity 2.
    @Suppress("UNCHECKED_CAST")
    private fun <T> cast(f: Any): T = f as T
}
