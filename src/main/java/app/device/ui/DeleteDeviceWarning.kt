/*
 * Draws the text warning that the named device will be removed.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import app.checkout.FormatUtils
import com.garvabex.app.data.device.DeviceDto

public class DeleteDeviceWarning(
    public val device: DeviceDto,
    public val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Kind is not checked, so every value takes the single branch. Drawing is skipped when
        // changed masked with 0xb equals 2 and the composer can skip: changed 2 skips, changed 3
        // draws.
        when (this.kind) {
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                t0.q9_2.b(FormatUtils.concat("Устройство «", this.device.name, "» будет удалено из аккаунта. Это действие нельзя отменить."), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
        }
    }
}
