package app.device.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.garvabex.app.data.device.DeviceDto
import components.AppCard
import guide.defaultTdsGuide

private val card: @Composable (DeviceScreenContent) -> Unit = { it.Card() }

/**
 * A card of the valve's detail list, by kind: 2 the TDS card (viewModel opens the guide,
 * actionOnEdit the history), 3 the water usage card (actionOnEdit opens the charts).
 */
class DeviceScreenContent(
    val device: DeviceDto,
    val viewModel: Any,
    val actionOnEdit: Any,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (card as ComposableLambda).invoke(this, composer, 0)
    }

    @Composable
    fun Card() {
        when (kind) {
            2 -> {
                val context = LocalContext.current
                val guide = remember { mutableStateOf(defaultTdsGuide()) }
                LaunchedEffect(Unit) { guide.value = loadTdsGuide(context) }
                val expanded = remember(device.id) { mutableStateOf(false) }
                val ppm = device.tdsLevel ?: device.display?.tdsLevel
                val max = guide.value.barMaxPpm
                AppCard(Modifier.fillMaxWidth()) {
                    GuideBandCard(
                        ppm?.let { (it / max).coerceIn(0.0, 1.0) }, ParameterInfoScreen.valueColor(ppm), guide.value.findBand(ppm),
                        { (actionOnEdit as NavigationRoutes)(device.id) }, viewModel as NavigationLambda, ppm, max, expanded,
                    ).invoke(this)
                }
            }
            3 -> AppCard(Modifier.fillMaxWidth()) {
                DeviceUsageCardContent(
                    device.display?.regenStatus == 1, device, null, device.display?.volume,
                    MaterialTheme.colorScheme.primary, { (actionOnEdit as NavigationRoutes)(device.id) },
                )
            }
        }
    }
}
