/*
 * Composes an address-search card as one column: a title, a full-width input bound to inputText
 * and onInputChange, an optional row with a fixed label when showSearchHint is set, and a list
 * that gives each suggestion a row calling onSuggestionClick with that line. After that come a
 * component fed actionState and DeviceWizardUi.StepHint with 7 and config. Every nested layout
 * follows the same steps on the ComposerImpl: capture the key hash and locals, start a reusable
 * node, create it while inserting or reuse it otherwise, push the layout value, locals, key hash
 * and modifier, emit the children, then call endNode. Conditional sections sit in replaceable
 * groups with fixed keys, so the composer's slot layout lines up whether or not they render.
 */
package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.address.AddressSuggestionLine
import app.compose.ComposeNodeHelper
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Parameters are only read during invoke. The suggestions produce one row per line in list order,
 * and each row captures onSuggestionClick in its own remembered lambda.
 */
class SearchResultsCard(
    val title: String,
    val inputText: String,
    val onInputChange: Function1<String, Unit>,
    val showSearchHint: Boolean,
    val suggestions: List<AddressSuggestionLine>,
    val actionState: ActionState,
    val config: DeviceWizardConfigDto,
    val onSuggestionClick: Function1<AddressSuggestionLine, Unit>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        val intValue = flags
        // The cast throws ClassCastException for any other Composer implementation, so this lambda
        // only works under the runtime's own composer; columnScope is never used.
        val p =  composer as ComposerImpl
        // Skips only when (flags and 0x51) is exactly 16 and the composer reports skipping. Flags
        // 16 or 0x12 skip, while 17 (bit 0 set) or 0x50 (bit 0x40 set) always recompose.
        if ((intValue and 0x51) == 16 && p.skipping) {
            // skipToGroupEnd leaves the previously composed card in place, and none of the node
            // emission below runs.
            p.skipToGroupEnd()
        } else {
            val sp1 = b0.j.i(12)
            val emptyMod = Modifier.Companion
            val alignmentStart = j1.b_2.n
            val measure = b0.w_2.a(sp1, alignmentStart, composer, 6)
            // The key hash and locals are read before startReusableNode and then applied to
            // whichever node the next branch creates or reuses.
            val mapKey = p.compoundKeyHash
            val locals = p.currentCompositionLocalMap
            val materializedMod = j1.a_2.c(emptyMod, composer)
            val newNodeSetter = i2.j.b
            // Every startReusableNode here is closed by an endNode: the outer one at the very end,
            // the hint row and the list after their children, and each suggestion row after its
            // caption. Moving one of these breaks the nesting of the node tree.
            p.startReusableNode()
        // A node is created only while inserting, which means the first composition at this
        // position; on later passes useNode takes the existing one.
        if (p.inserting) {
                p.createNode(newNodeSetter)
            }  else {
                p.useNode()
            }
            // The x0.d_2.W calls run in the same order for every node in this card: layout value
            // first, then locals, then, after the key hash step, the modifier.
            x0.d_2.W(
                measure,
                composer,
                i2.j.f
            )
            x0.d_2.W(
                locals,
                composer,
                i2.j.e
            )
            // This key setter and the modifier setter below are reused unchanged by the hint row
            // and the list node.
            val setMapKey = i2.j.g
            // The key hash is only written when inserting or when it changed.
            if (p.inserting || p.rememberedValue() != mapKey
            ) {
                ComposeNodeHelper.reconcileCompositeKeyHash(
                    mapKey,
                    p,
                    mapKey,
                    setMapKey
                )
            }
            val setModifier = i2.j.d
            x0.d_2.W(
                materializedMod,
                composer,
                setModifier
            )
            val typographyKey = t0.w9_2.a
            // The composition local keyed by t0.w9_2.a is read through consume, and its h field
            // goes with the title; later texts take the l and k fields of the same local.
            val consumed = p.consume(typographyKey).h
            // Only the title, that field and the composer are set here; every other argument is
            // zero, null or false.
            t0.q9_2.b(
                this.title,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                consumed,
                composer,
                0,
                0,
                65534
            )
            // The input gets the empty modifier passed through layout.d_2.e with 1.0f, the same
            // helper and fraction used for the list and the action component.
            val fillWidth = androidx.compose.foundation.layout.d_2.e(emptyMod, 1.0f)
            val unspecified = SearchCardSlots.inputFieldSlot
            // inputText and onInputChange are forwarded unchanged, so the shown text comes only
            // from inputText as passed in by the caller.
            t0.d6_2.a(
                this.inputText,
                onInputChange as (String) -> Unit,
                fillWidth,
                false,
                false,
                null,
                unspecified,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                2,
                null,
                null,
                composer,
                1573248,
                805306368,
                0,
                7864248
            )
            // This fixed-key group is started and ended whether or not showSearchHint is true, so
            // toggling the flag only inserts or removes the group's contents.
            p.startReplaceableGroup(1181642691)
            // When shown, the row holds a child sized by layout.d_2.o with 20, followed by a fixed
            // label styled with the local's l field.
            if (showSearchHint) {
                val sp2 = b0.j.i(8)
                val centerVert = j1.b_2.l
                val rowMeasure = b0.s1_2.a(
                    sp2,
                    centerVert,
                    composer,
                    54
                )
                val mapKey2 = p.compoundKeyHash
                val locals2 = p.currentCompositionLocalMap
                val materializedMod2 = j1.a_2.c(
                    emptyMod,
                    composer
                )
                // The row repeats the outer column's create-or-reuse step with its own key hash
                // and locals, captured just before it.
                p.startReusableNode()
                if (p.inserting) {
                    p.createNode(newNodeSetter)
                } else {
                    p.useNode()
                }
                x0.d_2.W(
                    rowMeasure,
                    composer,
                    i2.j.f
                )
                x0.d_2.W(
                    locals2,
                    composer,
                    i2.j.e
                )
                if (p.inserting || p.rememberedValue() != mapKey2
                ) {
                    ComposeNodeHelper.reconcileCompositeKeyHash(
                        mapKey2,
                        p,
                        mapKey2,
                        setMapKey
                    )
                }
                x0.d_2.W(
                    materializedMod2,
                    composer,
                    setModifier
                )
                val sizedSize = androidx.compose.foundation.layout.d_2.o(emptyMod, 20)
                t0.p6_2.a(sizedSize, 0L, 2f, 0L, 0, composer, 390, 26)
                t0.q9_2.b(
                    "Поиск адресов…",
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    p.consume(typographyKey).l,
                    composer,
                    6,
                    0,
                    65534
                )
                // endNode closes the row before its group ends; ending the group first would leave
                // the composer unbalanced.
                p.endNode()
            }
            p.endReplaceableGroup()
            // The suggestions section has its own fixed-key group that ends after the if, so an
            // empty list still occupies the same group slot.
            p.startReplaceableGroup(1181643062)
            val list = suggestions
            // An empty list emits nothing for this section, not even the bounded column.
            if (list.isNotEmpty()) {
                val fillWidth2 = androidx.compose.foundation.layout.d_2.e(emptyMod, 1.0f)
                // The list's modifier is full width and then passed through layout.d_2.i with
                // 0.0f, 220 and 1; this chain, not the empty Modifier, is what the list node
                // receives.
                val sizedHeight = androidx.compose.foundation.layout.d_2.i(
                    fillWidth2,
                    0.0f,
                    220,
                    1
                )
                val top = b0.j.c
                val centerv = j1.b_2.n
                val colMeasure = b0.w_2.a(
                    top,
                    centerv,
                    composer,
                    0
                )
                val mapKey3 = p.compoundKeyHash
                val locals3 = p.currentCompositionLocalMap
                val materializedMod3 = j1.a_2.c(
                    sizedHeight,
                    composer
                )
                p.startReusableNode()
                if (p.inserting) {
                    p.createNode(newNodeSetter)
                } else {
                    p.useNode()
                }
                x0.d_2.W(
                    colMeasure,
                    composer,
                    i2.j.f
                )
                x0.d_2.W(
                    locals3,
                    composer,
                    i2.j.e
                )
                if (p.inserting || p.rememberedValue() != mapKey3
                ) {
                    ComposeNodeHelper.reconcileCompositeKeyHash(
                        mapKey3,
                        p,
                        mapKey3,
                        setMapKey
                    )
                }
                x0.d_2.W(
                    materializedMod3,
                    composer,
                    setModifier
                )
                // A further group around the loop lets the number of rows change between passes.
                // Rows carry no per-item key, so they are matched by position in the list.
                p.startReplaceableGroup(1181643299)
                for (item in list) {

                    val fillWidth3 = androidx.compose.foundation.layout.d_2.e(
                        Modifier.Companion,
                        1.0f
                    )
                    // Each row's handler is remembered inside its own group, so the slot read by
                    // rememberedValue belongs to that row.
                    p.startReplaceableGroup(92021140)
                    // Both checks run on every pass, because Kotlin's `or` on Booleans does not
                    // short-circuit; the composer therefore records the handler and then the item
                    // each time, in the same order.
                    val changed1 = p.changedInstance(onSuggestionClick)
                    val changed2 = p.changed(item)
                    var rememberedValue = p.rememberedValue()
                    // A new lambda capturing the current item and handler replaces the stored one
                    // whenever either has changed; for example, a row whose item switches to a
                    // different suggestion gets a fresh handler.
                    if (changed1 or changed2) {
                        rememberedValue = { onSuggestionClick(item) }
                        p.updateRememberedValue(rememberedValue)
                    } else if (rememberedValue != Composer.Empty) {
                        // Reuses the remembered click handler.
                    } else {
                        // Composer.Empty means nothing has been stored in this slot yet, which
                        // happens the first time the row is composed.
                        rememberedValue = { onSuggestionClick(item) }
                        p.updateRememberedValue(rememberedValue)
                    }

                    p.endReplaceableGroup()
                    // The remembered handler and the full-width modifier go to foundation.a_2.f,
                    // and its result is wrapped by layout.a_2.l with 0.0f, 8 and 1 to form the
                    // row's modifier.
                    val clickable = androidx.compose.foundation.a_2.f(
                        null,
                        rememberedValue as () -> Unit,
                        fillWidth3,
                        false,
                        7
                    )
                    val paddedMod = androidx.compose.foundation.layout.a_2.l(
                        clickable,
                        0.0f,
                        8,
                        1
                    )
                    val itemTop = b0.j.c
                    val colMeasure2 = b0.w_2.a(
                        itemTop,
                        centerv,
                        composer,
                        0
                    )
                    val mapKey4 = p.compoundKeyHash
                    val locals4 = p.currentCompositionLocalMap
                    val materializedMod4 = j1.a_2.c(
                        paddedMod,
                        composer
                    )
                    val newNode = i2.j.b
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(newNode)
                    } else {
                        p.useNode()
                    }
                    x0.d_2.W(
                        colMeasure2,
                        composer,
                        i2.j.f
                    )
                    x0.d_2.W(
                        locals4,
                        composer,
                        i2.j.e
                    )
                    val setMapKey2 = i2.j.g
                    if (p.inserting || p.rememberedValue() != mapKey4
                    ) {
                        ComposeNodeHelper.reconcileCompositeKeyHash(
                            mapKey4,
                            p,
                            mapKey4,
                            setMapKey2
                        )
                    }
                    x0.d_2.W(
                        materializedMod4,
                        composer,
                        i2.j.d
                    )
                    // Each row shows item.title with the k field of the same local that was
                    // consumed for the title.
                    val title = item.title
                    val typoKey = t0.w9_2.a
                    val typo = p.consume(typoKey)
                    t0.q9_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        typo.k,
                        composer,
                        0,
                        0,
                        65534
                    )

                    val caption = item.caption
                    // The caption group is opened and closed for every row, so rows with and
                    // without a caption keep the same structure; a null caption simply leaves the
                    // group empty.
                    p.startReplaceableGroup(-1388027924)
                    if (caption != null) {
                        // Only the caption passes a non-default third argument, the s field of the
                        // local read through t0.v0_2.a.
                        val colorKey = p.consume(t0.v0_2.a).s
                        val typo2 = p.consume(typoKey)

                        t0.q9_2.b(
                            caption,
                            null,
                            colorKey,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            typo2.l,
                            composer,
                            0,
                            0,
                            65530
                        )
                    }
                    p.endReplaceableGroup()
                    // endNode closes the row, and t0.n4_2.g is then called once after every row,
                    // including the last one.
                    p.endNode()
                    t0.n4_2.g(null, 0.0f, 0L, composer, 0, 7)
                }
                // The loop's group ends before the list node, closing them in the reverse of the
                // order they were opened.
                p.endReplaceableGroup()
                p.endNode()
            }
            p.endReplaceableGroup()
            val actionBtnFill = androidx.compose.foundation.layout.d_2.e(
                Modifier.Companion,
                1.0f
            )
            // After the list, t0.n4_2.b receives actionState, a full-width modifier and
            // SearchCardSlots.actionButtonSlot; it is emitted whether or not any suggestions
            // exist.
            val notityDefaultCfg = SearchCardSlots.actionButtonSlot
            t0.n4_2.b(
                actionState,
                actionBtnFill,
                false,
                null,
                null,
                null,
                null,
                null,
                notityDefaultCfg,
                composer,
                805306416,
                508
            )
            // StepHint is the last child of the outer column, called with 7 and config.
            DeviceWizardUi.StepHint(
                7,
                config,
                composer,
                64
            )
            // This closes the outer column node and is reached only on the non-skipped branch, the
            // same branch where that node was started.
            p.endNode()
        }
    }
}
