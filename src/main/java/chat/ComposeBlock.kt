/*
 * Renders one of three composable blocks around the shared pageState, chosen by kind, as a
 * Composer lambda. Each branch first checks the changed flags and skips the whole group when
 * nothing changed and the composer allows skipping. The last branch also remembers a mode-change
 * handler across recompositions, so the callee keeps receiving the same instance.
 */
package chat

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import t0.n2_2
import t0.u1_2

class ComposeBlock(
    private val pageState: DatePickerState,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    n2_2.b(pageState, null, null, null, null, false, null, composer, 224256, 70)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DatePickerDefaults.a.b(pageState.b(), 432, Modifier.padding(n2_2.e), composer)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(n2_2.d)
                    val mode = pageState.b()
                    // composer.changed is called on every run so that pageState keeps being
                    // tracked. rememberedValue is Composer.Empty on the first composition, which
                    // forces the handler to be built once.
                    val stateChanged = composer.changed(pageState)
                    var onModeChange = composer.rememberedValue()
                    // Обработчик пересоздаётся только при смене состояния
                    if (stateChanged || onModeChange === Composer.Empty) {
                        onModeChange = u1_2(pageState, 0)
                        composer.updateRememberedValue(onModeChange)
                    }
                    n2_2.e(mode, 6, modifier, composer, onModeChange as (Int) -> Unit)
                }
            }
        }
    }
}
