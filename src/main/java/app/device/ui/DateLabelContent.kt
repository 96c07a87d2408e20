/*
 * Renders a date from dateState through formatter as composable row content, with caseIndex
 * choosing only the colour that is passed along: lineColor for 0 and colorBlue for any other
 * value. Each invocation reads dateState.value again, so a new date in the state is formatted on
 * the next recomposition.
 */
package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Определение класса DateLabelContent
class DateLabelContent(
    val formatter: DateTimeFormatter,
    val dateState: MutableState<LocalDate>,
    val caseIndex: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Только один из этих случаев будет выполнен в каждом экземпляре
        when (caseIndex) {
            0 -> {
                // The body is skipped through skipToGroupEnd only when changed masked with 0x51
                // equals 16 and the composer reports skipping. Otherwise the date is formatted
                // again and passed on.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = formatter.format(dateState.value)
                t0.q9_2.b(text, null, lineColor.value.toLong(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
            }

            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text = formatter.format(dateState.value)
                t0.q9_2.b(text, null, colorBlue.value.toLong(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
            }
        }
    }
}
