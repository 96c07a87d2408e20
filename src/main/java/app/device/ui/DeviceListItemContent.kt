/*
 * Renders one composable body, chosen by variant, for a captured device. Variant 0 draws the
 * device carousel with a top padding of 8 dp. Any other variant shows a fixed label whose colour
 * depends on whether the device is online. Both bodies skip drawing under the same check of the
 * changed flags and composer.skipping.
 */
package app.device.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.JsonObject

/** Device list item (variant 0) or the restart button label (other variants). */
class DeviceListItemContent(
    val device: DeviceDto,
    private val variant: Int,
) : Function3<Any, Composer, Int, Unit> {
    override operator fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val device = this.device
                    val settings = device.settings
                    // A device without settings gets an empty JsonObject, so the carousel never
                    // receives null settings.
                    showDeviceCarousel(
                        device,
                        settings ?: JsonObject(emptyMap()),
                        Modifier.padding(top = 8.dp),
                        null, null, false, null, composer, 456, 120,
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colour: Long
                    // Each colour read sits in its own replaceable group with a distinct key. This
                    // lets the composer tell the online and offline branches apart when
                    // device.online flips between compositions.
                    if (device.online) {
                        composer.startReplaceableGroup(-888758002)
                        colour = composer.consume(t0.v0_2.a).w
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-888757893)
                        colour = composer.consume(t0.v0_2.a).s
                        composer.endReplaceableGroup()
                    }
                    t0.q9_2.b(
                        "Перезагрузить",
                        null, colour, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066,
                    )
                }
            }
        }
    }
}
