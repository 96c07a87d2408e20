/*
 * A row-scoped composable lambda that forwards one device, a list, a Double and a dismiss callback
 * to c6.f_2.r.
 */
package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.garvabex.app.data.device.DeviceDto

class SwipeDismissLambda(
    private val device: DeviceDto,
    private val pEmailHolder: List<*>,
    private val remappedContentLambda: Double,
    private val onDismiss: Function0<*>
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Under mask 0x51, a value of 16 means no tracked input changed, so the group is skipped
        // when the composer allows it.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            c6.f_2.r(
                device,
                pEmailHolder,
                remappedContentLambda,
                onDismiss,
                composer,
                0x48
            )
        }
    }
}
