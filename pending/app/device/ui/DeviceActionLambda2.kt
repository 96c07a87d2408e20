/*
 * Wraps one DeviceDetails call in a two-argument function object that Compose can invoke with a
 * composer. The label, tag, device and config captured at construction are passed on unchanged at
 * each invoke. The second argument is never read, and the result is always Unit.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import com.garvabex.app.data.device.DeviceDto
import kotlin.jvm.internal.Lambda

// Recomposition callback for DeviceDetails; every kind makes the same call.
class DeviceActionLambda2(
    private val label: String,
    private val tag: String,
    private val device: DeviceDto,
    private val config: DeviceConfig,
    flags: Int,
    private val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The else branch takes every kind other than 0 and 1, so any kind value still renders. A
     * first argument that is null or not a Composer throws at the cast.
     */
    override fun invoke(composer: Any?, changed: Any?): Any =
        when (kind) {
            0 -> run {
                val composer = composer as Composer
                DeviceScreenKt.DeviceDetails(
                    label,
                    tag,
                    device,
                    config,
                    composer,
                    x0.d_2.a0(513),
                )
                // Unit is returned instead of the call's own result, so callers see the same value
                // for every kind.
                Unit
            }

            1 -> run {
                val composer = composer as Composer
                DeviceScreenKt.DeviceDetails(
                    label,
                    tag,
                    device,
                    config,
                    composer,
                    x0.d_2.a0(513),
                )
                Unit
            }

            else -> run {
                val composer = composer as Composer
                DeviceScreenKt.DeviceDetails(
                    label,
                    tag,
                    device,
                    config,
                    composer,
                    x0.d_2.a0(513),
                )
                Unit
            }
        }
}
