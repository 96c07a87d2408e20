package devices

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * One row of a single-choice list in compiled form (scope, index, composer, changed): [selected]
 * holds the chosen item; picking one stores it and clears [open] (the list's dialog closes).
 */
class SelectableItemContent(
    @JvmField val items: List<*>,
    @JvmField val selected: MutableState<Any?>,
    @JvmField val open: MutableState<Any?>,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (selectableRow as (SelectableItemContent, Int, Composer, Int) -> Unit)(this, (index as Number).toInt(), composer as Composer, 0)
        return Unit
    }
}

private val selectableRow: @Composable (SelectableItemContent, Int) -> Unit = ::SelectableRow

@Composable
private fun SelectableRow(content: SelectableItemContent, index: Int) {
    val item = content.items[index]
    val selected: MutableState<Any?> = content.selected
    val pick = {
        selected.value = item
        content.open.value = false
    }
    Row(
        Modifier.fillMaxWidth().clickable(onClick = pick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected.value == item, onClick = pick)
        Text(item.toString())
    }
}
