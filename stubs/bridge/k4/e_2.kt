package k4

import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

// k4.e_2: EdgeEffectCompat.Api31Impl (API 31+): b = getDistance, c = onPullDistance.
object e_2 {
    @JvmStatic fun b(effect: EdgeEffect): Float = EdgeEffectCompat.getDistance(effect)

    @JvmStatic fun c(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement)
}
