/*
 * Composable content built from a cartridge's name: unless the composer can skip, it passes
 * cartridgeName as the first argument to t0.q9_2.b and fixes every other argument.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import app.device.codec.FilterCartridge

internal class ContentPairLambda(
    private val payload: FilterCartridge,
    private val contentMode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        t0.q9_2.b(this.payload.cartridgeName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}
