package app.device.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.device.codec.FilterRemaining
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.launch
import components.AppCard
import guide.defaultTdsGuide

private val card: @Composable (DeviceScreenContent) -> Unit = { it.Card() }

/**
 * A card of the device detail list, by kind: 0 the filter's cartridge card (viewModel is its
 * FilterRemaining, actionOnEdit the view model; the button replaces the cartridge), 1 the valve's
 * salt card (actionOnEdit opens the stock history), 2 the TDS card (viewModel opens the guide,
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
            0 -> {
                val filter = viewModel as FilterRemaining
                val vm = actionOnEdit as DeviceViewModel
                val error = remember(device.id) { mutableStateOf<String?>(null) }
                val color = if (filter.isLow) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                AppCard(Modifier.fillMaxWidth()) {
                    // The replace button puts a fresh cartridge of the same kind and capacity on the filter.
                    CardDetailsContent(filter, filter.fraction ?: 0.0, color, {
                        vm.viewModelScope.launch {
                            ReplaceCartridgeAction(vm, device.id, filter.cartridgeId.orEmpty(), filter.capacityLiters,
                                { error.value = null }, { error.value = it })()
                        }
                    }, null)
                    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                }
            }
            1 -> AppCard(Modifier.fillMaxWidth()) { SaltCard(viewModel as DeviceViewModel, device, actionOnEdit as DeviceHistoryLambda) }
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
