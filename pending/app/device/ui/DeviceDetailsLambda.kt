/*
 * Wraps a call to DeviceDetails in a two-argument function object. invoke takes a Composer and an
 * integer, and passes the captured device, JSON, modifier, amounts, label and enabled flag to
 * DeviceDetails along with recomputed changed flags. Every mode value takes the same branch, and
 * the call always returns Unit.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garvabex.app.data.device.DeviceDto
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonObject
import runtime.updateChangedFlags

/**
 * Device details lambda, selected by [mode].
 */
class DeviceDetailsLambda(
    val device: DeviceDto,
    val json: JsonObject,
    val modifier: Modifier,
    val paidAmount: Double?,
    val label: String?,
    val enabled: Boolean,
    val totalAmount: Double?,
    val changed: Int,
    val flags: Int,
    val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            else -> {
                val composer = first as Composer
                (second as Number).toInt()
                // Bit 0 is set before updateChangedFlags runs, so changed 6 is passed as 7 and
                // changed 7 stays 7.
                val updatedFlags = updateChangedFlags(changed or 0x1)
                DeviceDetails(
                    device,
                    json,
                    modifier,
                    paidAmount,
                    label,
                    enabled,
                    totalAmount,
                    composer,
                    updatedFlags,
                    flags,
                )
            }
        }
        return Unit
    }
}
