/*
 * Renders the row at index in one of three layouts chosen by mode: a CategoryDto row (0), an
 * EntryItem row plus a second call (1), or, for any other value, a CheckoutSavedAddress Row
 * holding a weighted Column. The untyped fields stateHolder, callback and handler are cast to
 * whatever each branch needs, so wrong kinds throw ClassCastException on invoke. Each branch folds
 * the change state of scope and index into a dirty mask and may skip its body. Branches 0 and 2
 * keep their click lambda in a remembered slot.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.about.AccountKeys
import app.chat.DispatchLambda
import app.device.ui.DeviceActionFunction
import app.entries.EntryItem
import app.entries.EntryListModel
import app.marketplace.CategoryDto
import app.marketplace.CheckoutSavedAddress
import app.marketplace.SavedAddressActions
import app.rows.EntryRow

// Item content of a lazy list; mode selects which kind of list is rendered.
internal class StoreListItemLambda(private val items: List<*>, private val stateHolder: Any?, private val callback: Any?, private val handler: Any?, private val mode: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (this.mode) {
            0 -> {
                val menuClick = handler as ItemMenuClick
                val onSelect = callback as Function1<*, *>
                val holder = stateHolder as SoftwareKeyboardController
                // Bits under mask 6 describe scope. When the caller left them zero, the composer
                // is asked, giving 4 for changed or 2 for unchanged; otherwise the caller's bits
                // are kept. Index is handled the same way with 32 or 16 under mask 0x30.
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs dirty and 0x93 to equal 0x92: scope unchanged (2), index
                // unchanged (16), the caller's 0x80 bit set and bit 1 clear. For example, changed
                // = 0x80 with nothing changed gives 0x92 and skips, while changed = 0 gives 0x12
                // and runs the body.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val category = items[index] as CategoryDto
                    // The fixed group key brackets the remembered slot so it is found at the same
                    // position on each recomposition.
                    composer.startReplaceGroup(-1763081371)
                    // Kotlin's or does not short-circuit, so all four changed checks run every
                    // time and their recorded values stay in slot order. Any true result rebuilds
                    // the action.
                    val updates = composer.changed(holder) or composer.changedInstance(onSelect) or composer.changed(category) or composer.changedInstance(menuClick)
                    var nextSlot = composer.rememberedValue()
                    if (updates || nextSlot === Composer.Empty) {
                        val action = DeviceActionFunction(holder, onSelect, category, menuClick, 17)
                        composer.updateRememberedValue(action)
                        nextSlot = action
                    }
                    val onClick = nextSlot as () -> Unit
                    composer.endReplaceGroup()
                    // Only the index bits of dirty (mask 0x70) are forwarded, so categoryItem gets
                    // no change information for category or onClick.
                    categoryItem(category, index, onClick, composer, dirty and 0x70)
                }
            }
            1 -> {
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as EntryItem
                    // This action is built fresh on every run, not remembered. EntryRow gets
                    // changed = 0, so it receives no change information from here.
                    EntryRow(item, DeviceActionFunction(stateHolder as EntryListModel, item, callback as Function1<*, *>, handler as Function0<*>, 20), composer, 0)
                    t0.n4_2.g(androidx.compose.foundation.layout.a_2.n(Modifier, 70f, 0f, 0f, 0f, 14), 0f, AppColors2.dividerColor, composer, 6, 2)
                }
            }
            else -> {
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here items must hold CheckoutSavedAddress values and stateHolder a
                    // MutableState, or the casts throw.
                    val address = items[index] as CheckoutSavedAddress
                    val emptyModifier = Modifier
                    val weight = 1.0f
                    val modifier = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
                    composer.startReplaceGroup(-548982699)
                    // The cached onClick is keyed only on address. The stateHolder captured when
                    // the slot was last filled stays in use until the address changes.
                    val updates = composer.changed(address)
                    var nextSlot = composer.rememberedValue()
                    if (updates || nextSlot === Composer.Empty) {
                        nextSlot = DispatchLambda(20, address, stateHolder as MutableState<Any?>)
                        composer.updateRememberedValue(nextSlot)
                    }
                    val onClick = nextSlot as () -> Unit
                    composer.endReplaceGroup()
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(null, onClick, modifier, false, 7), 4f, 8f)
                    val spacing = 6.dp

                    // Row node
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing), j1.b_2.l, composer, 54)
                    // The key hash, current locals and materialized modifier are captured first
                    // and written onto the row node by the setter calls below.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContentModifier = composer.materializeModifier(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a node is created from the constructor. Later passes
                    // use useNode to move onto the existing node and update it in place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set runs the setter only when inserting or when the value differs
                    // from the remembered one.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash gets the same insert-or-changed test by hand. The hash is
                    // stored in the slot so the next pass can compare against it.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowContentModifier, setModifier)

                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
                    }
                    // The column gets weight 1 with fill on, so in the row it takes the width the
                    // other children leave.
                    val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)

                    // Column node
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing), j1.b_2.n, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContentModifier = composer.materializeModifier(weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnContentModifier, setModifier)

                    val title = address.name
                    val typographyLocal = t0.w9_2.a
                    val titleStyle = (composer.consume(typographyLocal) as Typography).k
                    t0.q9_2.b(title, null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
                    // Joins addressLine and city with a comma and a space, e.g. "A" and "B" give
                    // "A, B".
                    val details = address.addressLine + ", " + address.city
                    val detailStyle = (composer.consume(typographyLocal) as Typography).l
                    val secondaryColor = AppColors2.secondaryTextColor
                    t0.q9_2.b(details, null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 65530)
                    // Closes the column node, so the next two calls add their content to the row
                    // after the column.
                    composer.endNode()
                    t0.a4_2.b(n0.n0_2.o(), null, androidx.compose.foundation.layout.d_2.o(emptyModifier, 20f), secondaryColor, composer, 432, 0)
                    // Built on every run with this address, the callback state and the handler,
                    // unlike the remembered onClick.
                    t0.n4_2.h(ItemMenuClick(callback as MutableState<Any?>, address, handler as SavedAddressActions), null, false, null, AccountKeys.iconContent, composer, 196608, 30)
                    // Closes the row node. Each startReusableNode must be matched by one endNode,
                    // in order.
                    composer.endNode()
                }
            }
        }
    }
}
