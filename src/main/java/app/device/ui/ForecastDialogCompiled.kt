package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.JsonObject

private val forecastDialog: @Composable (DeviceDto, JsonObject, Modifier, Double?, String, Boolean, Double?) -> Unit =
    { dto, json, modifier, daysOverride, label, modalContext, maxLiters ->
        ForecastDialog(dto, json, modifier, daysOverride, label, modalContext, maxLiters)
    }

/** ForecastDialog in compiled form (the filter details card calls it with the filter's fractions). */
object ForecastDialogCompiled {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ForecastDialog(
        dto: DeviceDto,
        json: JsonObject,
        modifier: Modifier?,
        daysOverride: Double?,
        label: String?,
        modalContext: Boolean,
        maxLiters: Double?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        (forecastDialog as (DeviceDto, JsonObject, Modifier, Double?, String, Boolean, Double?, Composer, Int) -> Unit)(
            dto, json,
            if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 8 != 0) null else daysOverride,
            if (defaults and 16 != 0 || label == null) "salt" else label,
            if (defaults and 32 != 0) true else modalContext,
            if (defaults and 64 != 0) null else maxLiters,
            composer, changed
        )
    }
}
