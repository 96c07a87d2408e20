/*
 * A composable content lambda that emits one action button built around
 * DeviceActionsLambda2_rinseButton. variant picks the button index and the content; both branches
 * use the same changed-bits gate and the same argument layout.
 */
package app.device.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto
import kotlin.jvm.functions.Function2

class DeviceActionsLambda2(
    @JvmField val viewModel: DeviceDetailViewModel,
    @JvmField val device: DeviceDto,
    @JvmField val firstState: MutableState<Boolean>,
    @JvmField val secondState: MutableState<Boolean>,
    @JvmField val context: Context,
    @JvmField val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only variant 0 takes the first branch; every other value, not just 1, falls to else.
        when (variant) {
            0 -> {
                // Skip recomposition when nothing changed
                if ((changed and 0xb) == 2 && composer.F()) {
                    composer.S()
                } else {
                    // Index 0 here pairs with actionButtonContent; the else branch pairs index 1
                    // with alternateActionButtonContent.
                    t0.n4_2.b(
                        DeviceActionsLambda2_rinseButton(this.viewModel, this.device, this.firstState, this.secondState, this.context, 0),
                        null, false, null, null, null, null, null,
                        DeviceActionsSingletons.actionButtonContent, composer, 805306368, 510,
                    )
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.F()) {
                    composer.S()
                } else {
                    t0.n4_2.b(
                        DeviceActionsLambda2_rinseButton(this.viewModel, this.device, this.firstState, this.secondState, this.context, 1),
                        null, false, null, null, null, null, null,
                        DeviceActionsSingletons.alternateActionButtonContent, composer, 805306368, 510,
                    )
                }
            }
        }
    }
}
