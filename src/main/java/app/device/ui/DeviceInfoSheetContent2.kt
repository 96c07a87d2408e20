/*
 * Sheet content that passes a DatePickerState to t0.n2_2.b, with sheetMode deciding only the
 * modifier. Mode 0 passes a full-width modifier, while modes 1, 2 and any other value make the
 * same call with no modifier.
 */
package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class DeviceInfoSheetContent2(
    private val infoContent: DatePickerState,
    private val sheetMode: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (sheetMode) {
            0 ->{
                // Every branch skips when the masked change bits equal 16 and the composer allows
                // skipping: changed 0x10 skips, while 0x11 or 0x50 does not, because masking
                // leaves 0x11 or 0x50.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // The trailing integers 48 and 124 differ from the 0 and 126 passed in the
                    // other branches, the only branch that also passes a modifier.
                    t0.n2_2.b(infoContent, modifier, null, null, null, false, null, composer, 48, 124)
                }
            }
            1 ->{
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.n2_2.b(infoContent, null, null, null, null, false, null, composer, 0, 126)
                }
            }
            2 ->{
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.n2_2.b(infoContent, null, null, null, null, false, null, composer, 0, 126)
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.n2_2.b(infoContent, null, null, null, null, false, null, composer, 0, 126)
                }
            }
        }
    }
}
