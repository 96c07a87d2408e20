package app.map

import androidx.compose.runtime.DisposableEffectResult

/** The map view's lifecycle effect ran before the view was made: nothing to undo. */
class NoMapEffectResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
