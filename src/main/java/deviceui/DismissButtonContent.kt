package deviceui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

private val dismissButton: @Composable (Boolean, MutableState<Any?>) -> Unit = { saving, shown ->
    TextButton(onClick = SavingAwareDismiss(saving, shown, 1), enabled = !saving) { Text("Отмена") }
}

/** Dismiss button of the final replace confirmation: closes it, disabled while saving. The kind is unused. */
class DismissButtonContent(
    private val saving: Boolean,
    private val shown: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (dismissButton as (Boolean, MutableState<Any?>, Composer, Int) -> Unit)(saving, shown, composer, 0)
    }
}
