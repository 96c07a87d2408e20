package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import coil.size.Scale

private val deviceScreen: @Composable (String, String, () -> Unit) -> Unit = ::DeviceScreen

/** The functions of AppScreens.kt as its callers reach them, as members of AppScreens. */
object AppScreens {
    fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun roundFloatToInt(value: Float): Int = app.ui.screens.roundFloatToInt(value)

    fun roundDoubleToInt(value: Double): Int = app.ui.screens.roundDoubleToInt(value)

    fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
        computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)

    fun appendDecimalChunk(current: String, chunk: String, allowDecimal: Boolean): String =
        app.ui.screens.appendDecimalChunk(current, chunk, allowDecimal)

    /** DeviceScreen (the regeneration stages of one device) in compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun deviceOverview(deviceId: String, deviceName: String, onBack: () -> Unit, composer: Composer, changed: Int) =
        (deviceScreen as (String, String, () -> Unit, Composer, Int) -> Unit)(deviceId, deviceName, onBack, composer, changed)
}
