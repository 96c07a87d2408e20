/*
 * Re-invokes the device card composable with the arguments captured at construction, as a
 * (Composer, Int) -> Unit.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import app.dispatch.ScreenUtils
import com.garvabex.app.data.device.DeviceDto

public class DeviceActionInvoker(
    public val device: DeviceDto,
    public val items: List<*>,
    public val amount: Double,
    public val label: String?,
    public val onClick: () -> Unit,
    public val onSelect: Function1<Any?, Unit>,
    public val changedFlags: Int,
    public val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. The stored changedFlags with bit 0 set are passed
        // through x0.d_2.a0, and defaultFlags pass unchanged.
        ScreenUtils.DeviceCard(this.device, this.items, this.amount, this.label, this.onClick, this.onSelect, composer, x0.d_2.a0(this.changedFlags or 1), this.defaultFlags)
    }
}
