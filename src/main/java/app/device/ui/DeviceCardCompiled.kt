package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.device.codec.FilterRemaining
import com.garvabex.app.data.device.DeviceDto

// DeviceCard in the compiled form its restart lambda (ComposeContentLambda mode 0) calls it, handed on
// to the source-level composable.
private val deviceCard: @Composable (DeviceDto, Boolean, FilterRemaining?, NavigationLambda, DeviceHistoryLambda, Modifier) -> Unit = ::DeviceCard

@JvmName("DeviceCardCompiled")
@Suppress("UNCHECKED_CAST")
fun DeviceCard(
    device: DeviceDto,
    compact: Boolean,
    filter: FilterRemaining?,
    onInfo: NavigationLambda,
    onStats: DeviceHistoryLambda,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = (deviceCard as (Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Unit)(
    device, compact, filter, onInfo, onStats, modifier, composer, changed
)
