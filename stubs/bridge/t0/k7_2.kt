@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package t0

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// material3 SliderColors: its `a(enabled, active)` (stubs/bridge-members/slidercolors-gray.kt.in) is trackColor.

/** SliderColors.trackColor(enabled, active), internal to material3. */
object SliderColorCalls {
    @JvmStatic fun trackColor(colors: SliderColors, enabled: Boolean, active: Boolean): Color = colors.trackColor(enabled, active)
}

/** t0.p7_2 = material3 SliderKt's sizes: b = TrackStopIndicatorSize. */
object p7_2 {
    val b: Dp = SliderDefaults.TrackStopIndicatorSize
}
