package k4

import android.widget.EdgeEffect

// k4.d_2: EdgeEffectCompat.Api21Impl: a = EdgeEffect.onPull(deltaDistance, displacement).
object d_2 {
    @JvmStatic fun a(effect: EdgeEffect, deltaDistance: Float, displacement: Float) =
        effect.onPull(deltaDistance, displacement)
}
