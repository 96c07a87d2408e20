package h3

import androidx.compose.runtime.DisposableEffectResult

/** h3.e_2(): Popup's onDispose {} after it moved the popup to its position provider; nothing to undo. */
class e_2 : DisposableEffectResult {
    override fun dispose() = Unit
}
