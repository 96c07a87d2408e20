package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.device.EffectController

/** The onDispose of an effect: kind 3 stops the controller it started. */
class EffectDisposer(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> (target as EffectController).stop()
            else -> throw IllegalArgumentException("Unknown dispose kind $kind")
        }
    }
}
