package d5

import androidx.compose.runtime.DisposableEffectResult

/** d5.r_2(kind): NavHost's onDispose {} after it set the controller's lifecycle owner; nothing to undo. */
class r_2(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
