/*
 * Composable lambda that, unless recomposition can skip, builds a DatePickerState of mode 0 or 1
 * from the captured picker state, zone, date state and Boolean state and passes it to t0.n4_2.b,
 * with MarketplaceApiImpl.content for mode 0 and DateDialogContent.content for any other mode.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.time.ZoneId

class DatePickerLambda(
    private val stateHolder: androidx.compose.material3.DatePickerState,
    private val zoneId: ZoneId,
    private val dateState: MutableState<Any>,
    private val pickerState: MutableState<Boolean>,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (mode == 0) {
            // Masking changed with 0xb and comparing to 2, together with composer.skipping, lets
            // unchanged input skip to the group end; both branches use this same test.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                t0.n4_2.b(
                    DatePickerState(stateHolder, zoneId, dateState, pickerState, 0),
                    null, false, null, null, null, null, null,
                    MarketplaceApiImpl.content,
                    composer,
                    805306368,
                    510,
                )
            }
            return
        }

        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            t0.n4_2.b(
                DatePickerState(stateHolder, zoneId, dateState, pickerState, 1),
                null, false, null, null, null, null, null,
                DateDialogContent.content,
                composer,
                805306368,
                510,
            )
        }
    }
}
