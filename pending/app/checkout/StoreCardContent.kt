/*
 * Composes a vertical layout holding a row of five tappable icons and, below it, one text field
 * bound to titleState, as a (Composer, Int) -> Unit function object. The variant field picks one
 * of two branches that build the same tree. They differ only in their integer keys, the variant
 * number given to PagerBadgeContent and PagerBadgeIcon, the number given to StateSetter and the
 * label token passed to d6_2.a. itemState is shared by every icon's click handler and icon
 * content, while titleState supplies both the field's text and its change handler.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import t0.d6_2

// Column holding a row of five selectable icons and a text field below it
class StoreCardContent(
    val titleState: MutableState<String>,
    val itemState: MutableIntState,
    val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * Builds the whole tree in one pass, column first, then the row with its five icons, then the
     * field, so the field always comes after the icons inside the same column.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only variant 0 takes the first branch; every other value, negative ones included, takes
        // the else branch.
        when (variant) {
            0 -> {
                // The mask keeps the bits 1, 2 and 8 of changed, so changed = 2 or changed = 6
                // gives 2 and can take the S() path, while changed = 3 gives 3 and always builds
                // the tree.
                if ((changed and 0xB) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    // The outer node is set up in a fixed order: the policy from b0.j.i(12) and
                    // j1.b_2.n, then m or l0, then the policy, locals, key hash and modifier
                    // through the i2.j setters.
                    val columnArrangement = b0.j.i(12)
                    val modifierCompanion = Modifier.Companion
                    val columnPolicy = b0.w_2.a(columnArrangement, j1.b_2.n, composer, 6)
                    val composerImpl = composer as Composer
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnModifier = j1.a_2.c(modifierCompanion, composer)
                    val nodeFactory = i2.j.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy = i2.j.f
                    x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = i2.j.e
                    x0.d_2.W(columnLocals, composer, setLocals)
                    val setKeyHash = i2.j.g
                    // The key hash goes through qc.d_2.v only when the O flag is set or O()
                    // differs from the hash read at the start of this node, so an unchanged hash
                    // is not written again.
                    if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                        qc.d_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = i2.j.d
                    x0.d_2.W(columnModifier, composer, setModifier)

                    // Row of selectable icons
                    val rowPolicy = b0.s1_2.a(b0.j.i(4), j1.b_2.k, composer, 6)
                    // The row repeats the column's node steps with its own policy and key hash,
                    // and it reuses nodeFactory and the i2.j setters, so those must stay declared
                    // above this point.
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowModifier = j1.a_2.c(modifierCompanion, composer)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(rowLocals, composer, setLocals)
                    if (composerImpl.O || composerImpl.O() != rowKeyHash) {
                        qc.d_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    x0.d_2.W(rowModifier, composer, setModifier)
                    // This Z call is matched by the r(false) after the loop, just as each Z inside
                    // the loop is matched by the r(false) before its icon; keep each pair together
                    // when moving code.
                    composerImpl.Z(1821693314)
                    // The range is inclusive, giving five icons with the 1-based indexes 1 through
                    // 5.
                    for (index in 1..5) {
                        composerImpl.Z(-272868722)
                        val selection = itemState
                        // The non-short-circuit or calls both g(selection) and e(index) on every
                        // pass, even when the first already returns true.
                        val invalid = composerImpl.g(selection) or composerImpl.e(index)
                        var onClick = composerImpl.O()
                        // A new PagerBadgeContent is built only when invalid is true or the stored
                        // value is the x0.l_2.b sentinel; otherwise the object from an earlier
                        // pass is reused for the same index and itemState.
                        if (invalid || onClick === x0.l_2.b) {
                            onClick = PagerBadgeContent(index, selection, 0)
                            composerImpl.i0(onClick)
                        }
                        // The unchecked cast relies on the stored value being the handler passed
                        // to i0 above.
                        val onClickAction = onClick as () -> Unit
                        composerImpl.r(false)
                        // Every icon gets the same key constant for its content wrapper; only
                        // index tells the five apart.
                        t0.n4_2.h(
                            onClickAction, null, false, null,
                            f1.b_2.b(-863970497, PagerBadgeIcon(index, selection, 0), composer),
                            composer, 196608, 30,
                        )
                    }
                    composerImpl.r(false)
                    // Closes the row node opened by c0(), and the r(true) at the end of the branch
                    // closes the column, so the field sits in the column beside the row rather
                    // than inside it.
                    composerImpl.r(true)

                    // The title is read at this point, so the field shows the value titleState
                    // holds while this pass runs.
                    val titleValue: String = titleState.value
                    val fieldModifier = androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f)
                    composerImpl.Z(1821693981)
                    val stateChanged = composerImpl.g(titleState)
                    var onValueChange = composerImpl.O()
                    if (stateChanged || onValueChange === x0.l_2.b) {
                        // The 11 here is 15 in the other branch and is the only difference between
                        // the two handlers.
                        onValueChange = StateSetter(11, titleState)
                        composerImpl.i0(onValueChange)
                    }
                    val onValueChangeAction = onValueChange as (String) -> Unit
                    composerImpl.r(false)
                    // Only the text, handler, modifier and label token vary here;
                    // SheetTokens.optionalCommentLabel is what sets this branch's field apart from
                    // the other's.
                    d6_2.a(
                        titleValue, onValueChangeAction, fieldModifier, false, false, null, SheetTokens.optionalCommentLabel,
                        null, null, null, false, null, null, null, false, 0, 2, null, null,
                        composer, 1573248, 805306368, 0, 7864248,
                    )
                    composerImpl.r(true)
                }
            }

            else -> {
                // Mirrors variant 0 step for step with its own key constants, so any change to the
                // layout has to be made in both branches.
                if ((changed and 0xB) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    val columnArrangement = b0.j.i(12)
                    val modifierCompanion = Modifier.Companion
                    val columnPolicy = b0.w_2.a(columnArrangement, j1.b_2.n, composer, 6)
                    val composerImpl = composer as Composer
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnModifier = j1.a_2.c(modifierCompanion, composer)
                    val nodeFactory = i2.j.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy = i2.j.f
                    x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = i2.j.e
                    x0.d_2.W(columnLocals, composer, setLocals)
                    val setKeyHash = i2.j.g
                    if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                        qc.d_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = i2.j.d
                    x0.d_2.W(columnModifier, composer, setModifier)

                    // Row of selectable icons
                    val rowPolicy = b0.s1_2.a(b0.j.i(4), j1.b_2.k, composer, 6)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowModifier = j1.a_2.c(modifierCompanion, composer)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(rowLocals, composer, setLocals)
                    if (composerImpl.O || composerImpl.O() != rowKeyHash) {
                        qc.d_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    x0.d_2.W(rowModifier, composer, setModifier)
                    composerImpl.Z(1542187978)
                    for (index in 1..5) {
                        composerImpl.Z(-995825969)
                        val selection = itemState
                        val invalid = composerImpl.g(selection) or composerImpl.e(index)
                        var onClick = composerImpl.O()
                        if (invalid || onClick === x0.l_2.b) {
                            // This branch always passes 1, so variant 7 builds the same icons as
                            // variant 1.
                            onClick = PagerBadgeContent(index, selection, 1)
                            composerImpl.i0(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composerImpl.r(false)
                        t0.n4_2.h(
                            onClickAction, null, false, null,
                            f1.b_2.b(-464533739, PagerBadgeIcon(index, selection, 1), composer),
                            composer, 196608, 30,
                        )
                    }
                    composerImpl.r(false)
                    composerImpl.r(true)

                    val titleValue: String = titleState.value
                    val fieldModifier = androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f)
                    composerImpl.Z(1542188616)
                    val stateChanged = composerImpl.g(titleState)
                    var onValueChange = composerImpl.O()
                    if (stateChanged || onValueChange === x0.l_2.b) {
                        onValueChange = StateSetter(15, titleState)
                        composerImpl.i0(onValueChange)
                    }
                    val onValueChangeAction = onValueChange as (String) -> Unit
                    composerImpl.r(false)
                    d6_2.a(
                        titleValue, onValueChangeAction, fieldModifier, false, false, null, FormTokens.fifthToken,
                        null, null, null, false, null, null, null, false, 0, 2, null, null,
                        composer, 1573248, 805306368, 0, 7864248,
                    )
                    composerImpl.r(true)
                }
            }
        }
    }
}
