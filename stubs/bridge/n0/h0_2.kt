package n0

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

// n0.h0_2 = the TextFieldPreparedSelection constructor.
internal fun h0_2(
    currentValue: TextFieldValue,
    offsetMapping: OffsetMapping,
    layoutResultProxy: TextLayoutResultProxy?,
    state: TextPreparedSelectionState,
): TextFieldPreparedSelection = TextFieldPreparedSelection(currentValue, offsetMapping, layoutResultProxy, state)
