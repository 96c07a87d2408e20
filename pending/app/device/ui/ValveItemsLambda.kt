/*
 * Renders one row of a lazy list by index, choosing between two item layouts through the variant
 * tag passed at construction. values is the list being shown and p2 indexes into it. actions and
 * state carry the callbacks or view model and the screen state, and invoke casts them to the types
 * the chosen layout needs. Tag 0 builds an editable stage row with name and minutes fields and a
 * remove button; any other tag builds an item card.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.data.model.FormItem
import app.ui.components.ItemCard
import app.ui.components.ItemClickAction
import app.ui.lists.CardActionLambda

class ValveItemsLambda(
    private val values: List<*>,
    private val actions: Any,
    private val state: Any,
    private val value: Int,
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // With tag 0, values must hold RegenStageUi entries, actions a RegenStagesViewModel and
        // state a RegenStagesUiState. A mismatch fails at the cast during composition.
        when (value) {
            0 -> {
                val regen = values[p2] as RegenStageUi
                val viewModel = actions as RegenStagesViewModel
                Column {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        OutlinedTextField(
                            value = regen.name,
                            onValueChange = StageFieldChange(viewModel, regen, 1),
                            modifier = Modifier.weight(1.0f, true),
                            label = RegenStageSlots.nameLabel,
                            singleLine = true,
                        )
                        // Minutes are shown as the text form of the stored number. This field's
                        // StageFieldChange is built with 2, while the name field's is built with
                        // 1.
                        OutlinedTextField(
                            value = regen.minutes.toString(),
                            onValueChange = StageFieldChange(viewModel, regen, 2),
                            modifier = Modifier.weight(0.45f, true),
                            label = RegenStageSlots.minutesLabel,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                        )
                    }
                    // The enabled check reads stages.size from the state argument, not from
                    // values. For example, with one stage the button is disabled, and with two it
                    // is enabled.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // The last remaining stage cannot be removed.
                        TextButton(
                            onClick = StageRemoveClick(viewModel, regen, 1),
                            enabled = (state as RegenStagesUiState).stages.size > 1,
                            content = RegenStageSlots.removeContent,
                        )
                    }
                }
            }
            else -> {
                // Every tag other than 0 expects values of FormItem, actions as a (FormItem) ->
                // Unit click callback and state as an ActionHandler for the card's action slot.
                val item = values[p2] as FormItem
                ItemCard(
                    item,
                    ItemClickAction(actions as (FormItem) -> Unit, item, 1),
                    CardActionLambda(16, state as app.ui.ActionHandler, item),
                )
            }
        }
    }
}
