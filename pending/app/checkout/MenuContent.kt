/*
 * Renders category-selection UI for a composable, choosing by kind. Kind 0 draws a
 * SheetListContent over the shared list and states. Kinds 1 and 2 emit one clickable row per item.
 * Any other kind shows a field labelled with the selected category, plus a dropdown whose content
 * is a new MenuContent of kind 2. All kinds share selectedCategory, which holds an id string, and
 * $dropdownExpanded: kind 2 rows write selectedCategory through ResetSelectionAction, and the last
 * kind matches it against item ids. Row click handlers are kept through the composer and replaced
 * when impl.g(item) returns true.
 */
package app.checkout

import app.device.ui.ResetStateLambda
import app.elements.CategoryItemText
import app.layouts.SheetListContent
import app.marketplace.CategoryDto
import app.shop.ui.OptionItemText
import chat.StateFlagSetter
import app.ui.FieldCallbacks
import app.ui.FieldShapes
import app.ui.FieldSingletons
import app.ui.TrailingIconContent
import kotlin.jvm.internal.Lambda
import t0.d6_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class MenuContent(
    @JvmField val `$itemsState`: List<*>,
    @JvmField val selectedCategory: MutableState<String>,
    @JvmField val `$dropdownExpanded`: MutableState<Boolean>,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // When impl.O() returns this same object by identity, a new handler is built and passed to
        // impl.i0; any other returned value is reused as the handler.
        val empty = x0.l_2.b
        val expanded = `$dropdownExpanded`
        val items = `$itemsState`
        val selected = selectedCategory
        when (kind) {
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6 of changed, and the result is 16 only when bit 4
                // alone is set among them: changed 16 or 18 gives 16, while 17 gives 17. Only
                // then, and only if impl.F() is true, does the body return early after impl.S().
                if ((changed and 0x51) == 16) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                // The sheet list receives the same items list and both state holders, with kind
                // 12, so it works on the same selection as the other kinds.
                c6.f_2.g(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f), 16f, 0.0f, 2
                        ),
                        0.0f, 0.0f, 0.0f, 32f, 7
                    ),
                    null, null, b0.j.i(12f), null, null, false,
                    SheetListContent(items, selected, expanded, 12), composer, 24582, 238
                )
                return Unit
            }
            1 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                // Every element must be a Pair whose first and second are Strings; any other
                // element makes a cast throw ClassCastException here.
                for (pair in items as List<Pair<*, *>>) {
                    val key = pair.first as String
                    val text = pair.second as String
                    val itemText = f1.b_2.b(-1289911216, OptionItemText(key, text, selected, 6), composer)
                    val impl = composer as Composer
                    impl.Z(-118519757)
                    val keyChanged = impl.g(key)
                    var remembered = impl.O()
                    // The ResetStateLambda is rebuilt when impl.g(key) returns true or the slot
                    // returns the sentinel; otherwise the one stored on an earlier pass is reused
                    // along with the key it captured.
                    if (keyChanged || remembered === empty) {
                        remembered = ResetStateLambda(key, selected, expanded, 1)
                        impl.i0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    // The impl.Z / impl.r(false) pair wraps only the remember step, the same as in
                    // the CategoryDto rows below.
                    impl.r(false)
                    t0.o_2.b(itemText, onClick, null, false, null, null, impl, 6)
                }
                return Unit
            }
            2 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                // Every element must be a CategoryDto; the click handler is ResetSelectionAction
                // of kind 1, which writes the category id into selectedCategory and sets
                // $dropdownExpanded to false.
                for (category in items as List<CategoryDto>) {
                    val itemText = f1.b_2.b(-880284522, CategoryItemText(5, category), composer)
                    val impl = composer as Composer
                    impl.Z(-1594292845)
                    val categoryChanged = impl.g(category)
                    var remembered = impl.O()
                    // Same rebuild rule as the Pair rows, keyed on the whole category object
                    // instead of a String.
                    if (categoryChanged || remembered === empty) {
                        remembered = ResetSelectionAction(category, selected, expanded, 1)
                        impl.i0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.r(false)
                    t0.o_2.b(itemText, onClick, null, false, null, null, impl, 6)
                }
                return Unit
            }
            else -> {
                val boxScope = p1 as t0.r3_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 1–3 (mask 0xe) are all clear, one of them is filled in from
                // impl.g(boxScope): 4 if it returns true, 2 otherwise, so changed 16 becomes 20 or
                // 18.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as Composer).g(boxScope)) 4 else 2
                }
                // 0x5b keeps bits 0, 1, 3, 4 and 6, and only 18 (bits 1 and 4) allows the early
                // return: changed 18 qualifies, while 20 masks to 16 and goes on to render.
                if ((changed and 0x5b) == 18) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                // Finds the category whose id is currently selected.
                val iterator = items.iterator()
                var match: Any? = null
                // Linear scan for the first item whose id equals selected.value, with every
                // element cast to CategoryDto. With ids "1" and "2" and selection "2", the loop
                // passes the first item and stops on the second. With no match, or an empty list,
                // match ends as null.
                do {
                    if (!iterator.hasNext()) {
                        match = null
                        break
                    }
                    match = iterator.next()
                    val id = (match as CategoryDto).id
                    FieldShapes.fieldShape
                } while (id != selected.value)
                // A null match, as from an empty list or an id no longer in the list, makes the
                // label fall back to the fixed placeholder string.
                val category = match as CategoryDto?
                val label = category?.name ?: "Категория"
                val modifier = androidx.compose.foundation.layout.d_2.e(boxScope.b(Modifier.Companion), 1.0f)
                val shape = i0.e_2.b(14f)
                // The field shows the label derived above, and its trailing content is a
                // TrailingIconContent of kind 0 over $dropdownExpanded.
                d6_2.a(
                    label, FieldCallbacks.onValueChange, modifier, false, true, null, FieldSingletons.label, null,
                    f1.b_2.b(715618517, TrailingIconContent(0, expanded), composer), null, false, null, null, null, false, 0, 0, shape,
                    null, composer, 806903856, 0, 0, 6290856
                )
                FieldShapes.fieldShape
                val isExpanded = expanded.value
                val impl = composer as Composer
                impl.Z(-1796372218)
                var remembered = impl.O()
                // Unlike the row handlers, this StateFlagSetter has no key check: it is built only
                // when impl.O() returns the sentinel, and reused afterwards.
                if (remembered === empty) {
                    remembered = StateFlagSetter(15, expanded)
                    impl.i0(remembered)
                }
                val onDismiss = remembered as () -> Unit
                impl.r(false)
                // The dropdown content is a fresh MenuContent of kind 2 over the same list and
                // states, so its rows are the CategoryDto rows. The last flag moves bits 1–3 of
                // changed into bits 4–6 and adds 6: changed 20 gives 6 or 32 = 38, and changed 18
                // gives 6 or 16 = 22.
                boxScope.a(
                    isExpanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f,
                    f1.b_2.b(1112053916, MenuContent(items, selected, expanded, 2), impl), impl, 48,
                    6 or ((changed shl 3) and 0x70)
                )
                return Unit
            }
        }
    }
}
