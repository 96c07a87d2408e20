/*
 * Draws one row of a lazy list from items at the given index. With any nonzero kind the item is a
 * StoreDto shown through StoreRow. With kind 0 it is an EntryItem, drawn as a full-width clickable
 * column that holds its label and, when present, a caption, followed by a call to t0.n4_2.g. Both
 * paths capture the two passed states, either in the store row action or in the remembered click
 * handler.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.entries.EntryItem
import app.marketplace.StoreDto
import app.marketplace.ui.StoreRow
import app.marketplace.ui.StoreRowAction
import app.shared.SelectItemAction

class DeviceListItems(
    val items: List<Any?>,
    val state: MutableState<*>,
    val state2: MutableState<*>,
    val kind: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Builds the dirty flags. When the low bits of changed carry no information, the scope's
        // status is added as 4 if it changed or 2 if not, and the next check does the same for
        // index with 32 or 16.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row is skipped only when the masked flags equal 146 and the composer allows
        // skipping; any other combination recomposes it.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (kind != 0) {
            // items must hold a StoreDto at this index; an index out of range or an item of
            // another type throws.
            val store = items[index] as StoreDto
            StoreRow(store, StoreRowAction(store, state, state2, 2), true, composer, 3080, 4)
            return
        }
        val entryItem = items[index] as EntryItem
        val modifier = Modifier.fillMaxWidth(1.0F)
        composer.startReplaceGroup(-554818416)
        // The click handler is rebuilt only on first composition or when state or entryItem
        // changes. A new state2 on its own keeps the old handler and the state2 it captured.
        val invalid = composer.changed(state) or composer.changed(entryItem)
        var clickHandler = composer.rememberedValue()
        if (invalid || clickHandler === Composer.Empty) {
            clickHandler = SelectItemAction(entryItem, state, state2, 4)
            composer.updateRememberedValue(clickHandler)
        }
        composer.endReplaceGroup()
        // Because clickable comes before padding, the vertical padding lies inside the click area.
        val columnModifier = modifier.clickable(onClick = clickHandler as () -> Unit).padding(vertical = 8.dp)

        // Column node holding the label and the optional caption
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(columnModifier)
        val factory = ComposeUiNode.Constructor
        // Reuses the existing node on recomposition and creates one only while inserting. The
        // composite key hash is reapplied only when inserting or when it differs from the
        // remembered one.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

        t0.q9_2.b(entryItem.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, composer.consume(t0.w9_2.a).k, composer, 0, 0, 65534)
        val caption = entryItem.caption
        // The caption sits in its own replace group, so its appearing or disappearing does not
        // disturb the slots around it.
        composer.startReplaceGroup(-554818002)
        if (caption != null) {
            val captionStyle = composer.consume(t0.w9_2.a).l
            t0.q9_2.b(caption, null, composer.consume(t0.v0_2.a).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530)
        }
        composer.endReplaceGroup()
        // Closes the column node, so the following call emits outside the column.
        composer.endNode()
        t0.n4_2.g(null, 0.0F, 0L, composer, 0, 7)
    }
}
