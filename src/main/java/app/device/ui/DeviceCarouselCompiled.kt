package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.JsonObject

// The device list item calls the salt forecast carousel (ForecastDialog) in compiled form as
// showDeviceCarousel(device, settings, modifier, daysOverride, label, modalContext, maxLiters,
// composer, changed, default); default bits 2-6 select ForecastDialog's own defaults.
private val forecastDialog: @Composable (DeviceDto, JsonObject, Modifier, Double?, String, Boolean, Double?) -> Unit = ::ForecastDialog

@Suppress("UNCHECKED_CAST")
fun showDeviceCarousel(
    dto: DeviceDto,
    json: JsonObject,
    modifier: Modifier?,
    daysOverride: Double?,
    label: String?,
    modalContext: Boolean,
    maxLiters: Double?,
    composer: Composer,
    changed: Int,
    default: Int,
) = (forecastDialog as (DeviceDto, JsonObject, Modifier, Double?, String, Boolean, Double?, Composer, Int) -> Unit)(
    dto,
    json,
    if (default and 4 != 0 || modifier == null) Modifier else modifier,
    if (default and 8 != 0) null else daysOverride,
    if (default and 16 != 0 || label == null) "salt" else label,
    if (default and 32 != 0) true else modalContext,
    if (default and 64 != 0) null else maxLiters,
    composer,
    changed and 1,
)
