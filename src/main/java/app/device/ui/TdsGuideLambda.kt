/*
 * Renders one of many small Compose UI blocks, picked by the integer slot, from a single shared
 * MutableState whose expected value type depends on that slot: SearchUiState, Boolean, String or
 * TdsGuideDto. invoke dispatches on slot, and scope is an untyped argument that some slots cast to
 * RowScope, PaddingValues or a composable lambda. Text-input slots wrap the same holder in a
 * remembered FieldChangeLambda or InputChangeLambda tagged with a numeric code and hand it to
 * SheetInputField or OutlinedTextField as the change callback. The caller must pair slot, state
 * type and scope type consistently, because a mismatch throws ClassCastException during
 * composition.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvabex.app.data.device.TdsGuideDto
import inputs.SheetInputField
import screens.TopBarClickLambda
import screens.TopBarSingletons
import sorting.SortComparator
import theme.HintColor

/** Composable content blocks of the device screens; [slot] selects the block, [stateHolder] feeds it. */
class TdsGuideLambda(
    val slot: Int,
    val stateHolder: MutableState<*>,
) {
    /**
     * The operator lets an instance be passed wherever a composable content function is expected.
     * Reading stateHolder.value inside composition subscribes this block to the holder, so any
     * write to it recomposes the chosen slot. Every slot from 0 to 28 has a case; any other
     * number, including a negative one, falls to the delete-account row at the end.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (slot) {
            0 -> {
                // Slot 0 only works when invoked from Row content, because weight exists only on
                // RowScope and the cast fails for any other scope.
                val rowScope = scope as RowScope
                Icon(Icons.Filled.Search, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Начать поиск")
                // The weighted spacer takes all remaining width, pushing the progress indicator to
                // the row's right end.
                Spacer(with(rowScope) { Modifier.weight(1f) })
                // Only isSearching is read here, so other changes to the SearchUiState still
                // recompose this block but draw the same thing.
                if ((stateHolder.value as SearchUiState).isSearching) {
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                }
            }

            // A true Boolean swaps the label to the in-progress text "Запуск…" while the action
            // runs.
            1 -> Text(if (stateHolder.value as Boolean) "Запуск…" else "Промыть смолу от соли")

            // SpaceBetween keeps the label at the left edge and the arrow at the right edge of the
            // full-width row.
            2 -> Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (stateHolder.value as Boolean) "Запись пароля…" else "Подключить защиту",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Icon(
                    Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            3 -> {
                val value = stateHolder.value as String
                // remember without keys builds the callback once per call site and keeps the
                // holder captured at first composition, even if a later instance of this class
                // carries a different holder.
                val onValueChange = remember { FieldChangeLambda(3, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            4 -> {
                val value = stateHolder.value as String
                val onValueChange = remember { FieldChangeLambda(4, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            5 -> {
                val value = stateHolder.value as String
                val onValueChange = remember { FieldChangeLambda(5, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            6 -> {
                val value = stateHolder.value as String
                val onValueChange = remember { FieldChangeLambda(6, stateHolder) }
                SheetInputField(value, onValueChange, false, 8)
            }

            7 -> {
                val value = stateHolder.value as String
                val onValueChange = remember { FieldChangeLambda(7, stateHolder) }
                SheetInputField(value, onValueChange, false, 8)
            }

            // spacedBy puts 8 dp between the explanatory hint and the input field below it.
            8 -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = "Укажите текущий расчётный остаток соли. После каждой регенерации значение уменьшается автоматически.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                val value = stateHolder.value as String
                // Keying remember on stateHolder rebuilds the callback whenever a different holder
                // is supplied, unlike the keyless slots above.
                val onValueChange = remember(stateHolder) { FieldChangeLambda(8, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            9 -> {
                val value = stateHolder.value as String
                val onValueChange = remember { FieldChangeLambda(9, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            10 -> {
                val value = stateHolder.value as String
                val onValueChange = remember { FieldChangeLambda(10, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            11 -> {
                val value = stateHolder.value as String
                val onValueChange = remember { FieldChangeLambda(11, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            12 -> {
                val value = stateHolder.value as String
                val onValueChange = remember { FieldChangeLambda(12, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            13 -> {
                val value = stateHolder.value as String
                // From this slot on, the code passed to FieldChangeLambda no longer equals the
                // slot number (13→14, 14→17, 15→18, 16→19, 17→21, 18→24, 19→25, 20→26), so each
                // mapping has to be read from this table.
                val onValueChange = remember { FieldChangeLambda(14, stateHolder) }
                SheetInputField(value, onValueChange, true)
            }

            14 -> {
                val value = stateHolder.value as String
                val modifier = Modifier.fillMaxWidth()
                // The label comes from FieldLabels.primaryLabel rather than a literal, and
                // singleLine keeps Enter from inserting line breaks.
                val onValueChange = remember(stateHolder) { FieldChangeLambda(17, stateHolder) }
                OutlinedTextField(
                    value,
                    onValueChange,
                    modifier,
                    label = FieldLabels.primaryLabel,
                    singleLine = true,
                )
            }

            15 -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The hint states the accepted range of 1 to 90 days without water use.
                Text(
                    text = "От 1 до 90 суток без расхода воды",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                val value = stateHolder.value as String
                val onValueChange = remember(stateHolder) { FieldChangeLambda(18, stateHolder) }
                SheetInputField(value, onValueChange, false, 3)
            }

            16 -> {
                val value = stateHolder.value as String
                val onValueChange = remember(stateHolder) { FieldChangeLambda(19, stateHolder) }
                SheetInputField(value, onValueChange, false, 4)
            }

            17 -> {
                val value = stateHolder.value as String
                val modifier = Modifier.fillMaxWidth()
                // Same layout as slot 14, but with code 21 and the secondary label.
                val onValueChange = remember(stateHolder) { FieldChangeLambda(21, stateHolder) }
                OutlinedTextField(
                    value,
                    onValueChange,
                    modifier,
                    label = FieldLabels.secondaryLabel,
                    singleLine = true,
                )
            }

            18 -> {
                val value = stateHolder.value as String
                val onValueChange = remember(stateHolder) { FieldChangeLambda(24, stateHolder) }
                SheetInputField(value, onValueChange, false, 8)
            }

            19 -> {
                val value = stateHolder.value as String
                val onValueChange = remember(stateHolder) { FieldChangeLambda(25, stateHolder) }
                SheetInputField(value, onValueChange, false, 8)
            }

            20 -> {
                val value = stateHolder.value as String
                val onValueChange = remember(stateHolder) { FieldChangeLambda(26, stateHolder) }
                SheetInputField(value, onValueChange, false, 8)
            }

            // Slot 22 uses InputChangeLambda rather than FieldChangeLambda, so its code 5 belongs
            // to a different numbering than FieldChangeLambda's code 5 in slot 5.
            22 -> {
                val value = stateHolder.value as String
                val onValueChange = remember(stateHolder) { InputChangeLambda(5, stateHolder) }
                SheetInputField(value, onValueChange, false, 4)
            }

            // The PaddingValues scope carries the insets the surrounding layout reserves, such as
            // bars.
            21 -> guideContent(scope as PaddingValues)
            24 -> topBarAction()
            // A cast to a function type cannot be checked against its parameter and return types
            // at runtime, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            25 -> searchFieldContainer(scope as @Composable () -> Unit)
            26 -> subscriptionToggleButton()
            27 -> saveButton()
            28 -> sendButton()
            // Slot 23 shows a 22 dp white spinner while the Boolean is true and a white
            // "Сохранить" (Save) label otherwise; saveButton, slot 27, is a near copy with
            // different sizing.
            23 -> {
                if (stateHolder.value as Boolean) {
                    CircularProgressIndicator(
                        Modifier.size(22.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        text = "Сохранить",
                        modifier = Modifier.padding(vertical = 6.dp),
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }

            else -> Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both reads of the Boolean happen in the same composition, so spinner and label
                // always agree: true gives the spinner plus "Удаление...", false gives only
                // "Удалить аккаунт".
                if (stateHolder.value as Boolean) {
                    CircularProgressIndicator(
                        Modifier.height(24.dp).padding(end = 8.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                }
                Text(if (stateHolder.value as Boolean) "Удаление..." else "Удалить аккаунт")
            }
        }
    }

    @Composable
    private fun guideContent(padding: PaddingValues) {
        // Modifier order matters: the outer padding is applied before scrolling so content never
        // slides under the insets, while the inner 16 dp padding sits inside the scroll and moves
        // with the text.
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Text(
                text = (stateHolder.value as TdsGuideDto).aboutBody,
                style = MaterialTheme.typography.bodyMedium,
            )
            // toInt truncates the scale maximum, so a barMaxPpm of 1500.9 shows as "0–1500 ppm".
            Text(
                text = "Шкала на карточке: 0–${(stateHolder.value as TdsGuideDto).barMaxPpm.toInt()} ppm",
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleSmall,
            )

            // sortedWith returns a new list on every recomposition, leaving the DTO's bands list
            // untouched; the order comes entirely from SortComparator(5).
            for (band in (stateHolder.value as TdsGuideDto).bands.sortedWith(SortComparator(5))) {
                // The top band has no upper bound and is shown as open-ended
                val ppmLabel = if (band.maxPpm >= 10000.0) "и выше" else "до ${band.maxPpm.toInt()} ppm"
                // For a band with maxPpm 300.0 this prints "label (до 300 ppm)"; with maxPpm
                // 10000.0 or more it prints "label (и выше)".
                Text(
                    text = "${band.label} ($ppmLabel)",
                    modifier = Modifier.padding(top = 12.dp),
                    style = MaterialTheme.typography.titleSmall,
                )
                // Blank summaries and steps are skipped entirely, so a band with neither shows
                // only its header line.
                if (band.summary.isNotBlank()) {
                    Text(
                        text = band.summary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                if (band.steps.isNotBlank()) {
                    Text(
                        text = band.steps,
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    @Composable
    private fun topBarAction() {
        // The click handler is built once and keeps the first holder, because remember has no key.
        val onClick = remember { TopBarClickLambda(8, stateHolder) }
        // The icon content is a shared singleton, so every top bar using this slot draws the same
        // icon.
        IconButton(onClick = onClick, content = TopBarSingletons.iconContent)
    }

    @Composable
    private fun searchFieldContainer(innerTextField: @Composable () -> Unit) {
        // The placeholder "Поиск товаров" (Search products) appears only while the query String is
        // empty; a query of only spaces hides it.
        if ((stateHolder.value as String).isEmpty()) {
            Text(
                text = "Поиск товаров",
                color = HintColor,
                fontSize = 16.sp,
            )
        }
        // innerTextField is invoked on every pass, so the editable text is composed whether or not
        // the hint is shown.
        innerTextField()
    }

    @Composable
    private fun subscriptionToggleButton() {
        // No Row is created here; the text and icon are emitted straight into the caller's layout,
        // which decides how they sit next to each other.
        Text(
            text = "Управлять подпиской",
            fontWeight = FontWeight.Medium,
        )
        // A true Boolean shows the up arrow and false the down arrow, mirroring an expanded or
        // collapsed section.
        Icon(
            imageVector = if (stateHolder.value as Boolean) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    }

    @Composable
    private fun saveButton() {
        // Only a height is set on the spinner, so its width is left to the indicator's default.
        if (stateHolder.value as Boolean) {
            CircularProgressIndicator(
                modifier = Modifier.height(22.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = "Сохранить",
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    @Composable
    private fun sendButton() {
        // The send spinner keeps the theme's default color, unlike the white spinners on the save
        // buttons.
        if (stateHolder.value as Boolean) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = "Отправить",
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
