/*
 * Holds one two-argument function object whose integer variant selects among unrelated bodies:
 * Compose content blocks (a no-connection screen, history header rows, stat and detail lists,
 * support-ticket parts, dialog texts), alignment offset calculators, two state savers, feedback
 * and billing coroutine launches, an MQTT connect callback, a delimiter search and a snapshot
 * change notifier. invoke casts both arguments and the captured value to the types that branch
 * expects, so a variant must be paired with a matching captured object when the instance is built;
 * a mismatch fails with ClassCastException only when invoked. Composable branches read a Composer
 * and a changed-flags Int. Each branch that opens a layout node with startReusableNode closes it
 * with end(true) after emitting its children.
 */
package app.focus

import app.billing.BillingViewModel
import app.billing.ConfirmAction
import app.collections.CollectionUtils
import app.compose.ComposeHelpers
import app.coroutines.Launcher
import app.dialogs.DialogText
import app.entry.NavHosts
import app.errors.BranchException
import app.feedback.FeedbackState
import app.feedback.FeedbackViewModel
import app.feedback.SubmitBlock
import app.fonts.FontWeights
import app.graphics.Colors
import app.graphics.Shapes
import app.http.IndexedAction
import app.icons.IconSet
import app.labels.Label
import app.lambdas.ComposableBlocks
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.SlotContent
import app.layout.Spacers
import app.logging.Logger
import app.material.AppBarDefaults
import app.material.ColorLocals
import app.material.ColorPalette
import app.material.IconView
import app.material.MaterialParts
import app.material.TextView
import app.material.TopBars
import app.material.TypeLocals
import app.material.TypeScale
import app.model.ListEntry
import app.mqtt.MqttConnection
import node.NodeSetters
import app.numbers.Decimals
import app.pager.PagerModel
import app.runtime.RuntimeHelpers
import app.screens.DetailItem
import app.screens.DetailListState
import app.screens.DetailRows
import app.screens.HeaderAction
import app.screens.SaltHistorySlots
import app.screens.ScreenSlots
import app.screens.StatRows
import app.device.ui.TdsHistoryUiState as SummaryState
import app.screens.SuspendBlock
import app.screens.TdsHistorySlots
import app.screens.UsageHistorySlots
import app.sizing.Units
import app.snapshot.ChangeObserver
import app.strings.Strings
import app.support.RequestSlots
import app.support.SectionLabel
import app.support.SupportColors
import app.support.SupportScreens
import app.theme.Palette
import app.tickets.Escalation
import app.tickets.Ticket
import app.ui.Alignments
import app.ui.Modifiers
import app.unit.OffsetValue
import app.util.Offsets
import app.util.TextJoin
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.y0_2
import androidx.navigation.NavHostController
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAck
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

// Two-argument lambda shared by several call sites; variant selects the body, captured holds its captured value.
class ScreenLambda(val variant: Int, val captured: Any?) :
    Lambda<Any?>(2),
    (Any?, Any?) -> Any? {
    /**
     * Builds the list-saver form: the given save function is stored as captured and variant 18 is
     * fixed, so invoke runs that function and then validates and copies its list result.
     */
    constructor(impl: (Any?, Any?) -> Any?) : this(18, impl as Lambda<*>)

    // Dispatches to the body selected by variant.
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // These three values are read before the when so every branch can use them; only some
        // branches actually do (row and column policies).
        val centerVertically = Alignments.centerVertically
        val weight = 1.0f
        val start = Alignments.start
        // The result is Unit for the composable and launch branches, an OffsetValue for the
        // alignment branches, a list, state or null for the savers, and a Pair or null for the
        // delimiter search.
        return when (variant) {
            0 -> {
                val composer = p0 as Composer
                // The masked changed flags equal 2 only when the caller reports no changed input
                // and no forced recomposition; if the composer also allows skipping, the previous
                // output is kept by jumping to the group end. Example: flags 2 with a skipping
                // composer returns at once, flags 3 gives 3 and 11 = 3 and the body is recomposed.
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifierCompanion = Modifier.Companion
                val fill = androidx.compose.foundation.layout.d_2.c
                modifierCompanion.then(fill)
                val padding = 32f
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(fill, padding, 0.0f, 2)
                // The column centers its children both vertically and horizontally, so the icon,
                // texts and button stack in the middle of the space the padded modifier gives it.
                val columnPolicy =
                    ColumnPolicies.measurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54)
                // Emits the layout node: create or reuse it, then apply policy, locals, key hash and modifier.
                val impl = composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val nodeModifier = Modifiers.materialize(paddedModifier, composer)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.applyUpdate(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on first insertion or when the remembered value
                // differs, which avoids a node update on every recomposition when the hash is
                // unchanged.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                // The icon is drawn with the accent color at 0.85 alpha; the 72f value is passed
                // when building its modifier.
                IconView.show(
                    IconSet.noConnection(),
                    null,
                    androidx.compose.foundation.layout.d_2.o(modifierCompanion, 72f),
                    Colors.copyAlpha(Palette.accent, 0.85f),
                    composer,
                    3504,
                    0,
                )
                // Spacers of 24, 12 and 32 separate icon, headline, body text and button in that
                // order.
                Spacers.spacer(androidx.compose.foundation.layout.d_2.g(modifierCompanion, 24f), composer)
                val typography = TypeLocals.current
                val headline = impl.consume(typography).headline
                val colors = ColorLocals.current
                // Headline text uses the headline style and primary text color from the current
                // locals, with text alignment value 3 passed through textAlignOf.
                TextView.text(
                    "Нет подключения",
                    null,
                    impl.consume(colors).primaryText,
                    0L,
                    null,
                    0L,
                    null,
                    ComposeHelpers.textAlignOf(TextAlign.Companion, 3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    headline,
                    composer,
                    6,
                    0,
                    65018,
                )
                Spacers.spacer(androidx.compose.foundation.layout.d_2.g(modifierCompanion, 12f), composer)
                val body = impl.consume(typography).body
                TextView.text(
                    "Проверьте интернет-соединение и попробуйте снова",
                    null,
                    impl.consume(colors).secondaryText,
                    0L,
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    body,
                    composer,
                    6,
                    0,
                    65018,
                )
                // The same 32f value used for the column padding is reused here for the last gap
                // before the button.
                Spacers.spacer(androidx.compose.foundation.layout.d_2.g(modifierCompanion, padding), composer)
                // The retry button receives the captured value as its click callback, so this
                // variant must be built with a no-argument function; a different captured type
                // fails when this line runs.
                ActionButtons.primary(3078, null, "Повторить", composer, captured as () -> Unit, true)
                // Closes the column node opened by startReusableNode; without it the composer's
                // group structure stays unbalanced for everything emitted after this block.
                impl.end(true)
                Unit
            }

            // Vertical-only alignment: p0 is the available size and the result moves content along
            // y only.
            1 -> {
                // IntSize keeps width in the upper 32 bits and height in the lower 32 bits of
                // packed.
                val packed = (p0 as IntSize).packed
                val layoutDirection = p1 as LayoutDirection
                // The height is the available space and the content size is 0, so the result is
                // the alignment point itself. Example: height 100 with centerVertically gives 50,
                // so the packed offset is x 0, y 50.
                val offset =
                    Offsets.pack(0, (captured as Alignment.Vertical).align(0, (packed and 0xffffffffL).toInt()))
                OffsetValue(offset)
            }

            // Two-dimensional alignment of a zero-sized item within the available size, honoring
            // layout direction.
            2 -> {
                val packed = (p0 as IntSize).packed
                val layoutDirection = p1 as LayoutDirection
                val alignment = captured as Alignment
                // 0L is a zero IntSize, so the offset is the alignment point. Example: 200 by 100
                // with center gives x 100, y 50.
                val offset = alignment.align(0L, packed, layoutDirection)
                OffsetValue(offset)
            }

            // Horizontal-only alignment: the width from the upper 32 bits is the space, y stays 0.
            3 -> {
                val packed = (p0 as IntSize).packed
                val layoutDirection = p1 as LayoutDirection
                // Layout direction is passed so start and end resolve by direction. Example: width
                // 200 with a centered horizontal alignment gives x 100, y 0.
                val offset =
                    Offsets.pack((captured as Alignment.Horizontal).align(0, (packed shr 32).toInt(), layoutDirection), 0)
                OffsetValue(offset)
            }

            // Top app bar content: uses ScreenSlots.title as the title and a remembered actions
            // slot built from the captured HeaderAction.
            4 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val title = ScreenSlots.title
                // The slot lambda is remembered under a fixed key so the same SlotContent instance
                // is reused across recompositions while this group stays in place.
                val actions = ComposableBlocks.remember(-1059836526, SlotContent(2, captured as HeaderAction), composer)
                val barHeight = AppBarDefaults.defaultHeight
                // The bar colors are created with a transparent container color, so whatever lies
                // behind the bar shows through.
                TopBars.topBar(
                    title,
                    null,
                    null,
                    actions,
                    0.0f,
                    null,
                    AppBarDefaults.colors(Colors.transparent, composer),
                    composer,
                    3078,
                    182,
                )
                Unit
            }

            // Header row for the salt history screen: back icon button, weighted title, then a
            // text button, spread with spaceBetween and centered vertically.
            5 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The row modifier is built from Modifier.Companion with 1.0f, 4f and 8f; the same
                // construction is repeated in variants 6 and 8.
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f),
                    4f,
                    8f,
                )
                val arrangement = Arrangements.spaceBetween
                val action = captured as HeaderAction
                val rowPolicy = RowPolicies.measurePolicy(arrangement, centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val nodeModifier = Modifiers.materialize(rowModifier, composer)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applyUpdate(rowPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                // The same HeaderAction handles both the icon button here and the text button at
                // the row's end; only the slot content differs.
                MaterialParts.iconButton(action, null, false, null, SaltHistorySlots.icon, composer, 196608, 30)
                val titleStyle = composer.consume(TypeLocals.current).title
                val color = composer.consume(ColorLocals.current).primaryText
                if (!(1.0f > 0.0)) {
                    val message = Strings.join("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message)
                }
                // The title gets a LayoutWeightElement with weight 1 and fill true, so it takes
                // all row width left after the two buttons and pushes the text button to the end.
                TextView.text(
                    "История остатка соли",
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                    color,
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
                    titleStyle,
                    composer,
                    6,
                    0,
                    65528,
                )
                // The text button reuses the captured action with the salt history action slot as
                // its content.
                MaterialParts.textButton(action, null, false, null, null, null, SaltHistorySlots.action, composer, 805306368, 510)
                composer.end(true)
                Unit
            }

            // Header row for the TDS history screen; it differs from variant 5 by start
            // arrangement and by passing 0L as the title color.
            6 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f),
                    4f,
                    8f,
                )
                val action = captured as HeaderAction
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val nodeModifier = Modifiers.materialize(rowModifier, composer)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applyUpdate(rowPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                // Icon and action slots come from TdsHistorySlots, so this row's buttons show the
                // TDS-specific content while sharing one HeaderAction.
                MaterialParts.iconButton(action, null, false, null, TdsHistorySlots.icon, composer, 196608, 30)
                val titleStyle = composer.consume(TypeLocals.current).title
                if (!(1.0f > 0.0)) {
                    val message = Strings.join("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message)
                }
                // Color 0L is passed here instead of a looked-up color, leaving the text color to
                // the title style and defaults.
                TextView.text(
                    "История TDS",
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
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
                    titleStyle,
                    composer,
                    6,
                    0,
                    65532,
                )
                MaterialParts.textButton(action, null, false, null, null, null, TdsHistorySlots.action, composer, 805306368, 510)
                composer.end(true)
                Unit
            }

            // Statistics column for a TDS history summary: builds label and value pairs from the
            // captured state and emits one stat row per pair.
            7 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val arrangement = Arrangements.spacedBy(10f)
                // SummaryState is an import alias; the captured object must be that history UI
                // state.
                val state = captured as SummaryState
                val modifierCompanion = Modifier.Companion
                val columnPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val nodeModifier = Modifiers.materialize(modifierCompanion, composer)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applyUpdate(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                // The replace group wraps the row loop because the number of rows changes between
                // 0 and 7, and the group keeps that varying content separate from the surrounding
                // node.
                composer.startReplaceGroup(-601532700)
                val summary = state.summary
                val rows: List<*>
                // A missing summary or a count of zero or below both give an empty row list, so
                // the column is emitted with no children.
                if (summary != null) {
                    val count = summary.count
                    val first = summary.startValue
                    val last = summary.endValue
                    if (count > 0) {
                        // Nulls count as 0 in the difference, but the trend text below only uses
                        // it when both ends are present. Example: first 120.0 and last 123.4 give
                        // deltaPpm 3.4.
                        val deltaPpm = (last ?: 0.0) - (first ?: 0.0)
                        // Differences beyond plus or minus 0.5 produce a signed ppm text; a
                        // difference within that band gives the no-shift text; a missing first or
                        // last value gives a dash. Example: 3.4 is passed to TextJoin.surround
                        // with "+" and " ppm", -0.2 falls into the no-shift case.
                        val trend =
                            if (first != null && last != null) {
                                if (deltaPpm > 0.5) {
                                    TextJoin.surround(Decimals.format(deltaPpm), "+", " ppm")
                                } else if (deltaPpm < -0.5) {
                                    TextJoin.concat(Decimals.format(deltaPpm), " ppm")
                                } else {
                                    "без сдвига"
                                }
                            } else {
                                "—"
                            }
                        // Seven pairs in fixed order: average, minimum, maximum, start value, end
                        // value, change and number of readings, each value formatted by
                        // StatRows.formatValue except the trend and the count.
                        rows = listOf(
                            Pair("Среднее", StatRows.formatValue(summary.average)),
                            Pair("Минимум", StatRows.formatValue(summary.minimum)),
                            Pair("Максимум", StatRows.formatValue(summary.maximum)),
                            Pair("В начале периода", StatRows.formatValue(first)),
                            Pair("В конце периода", StatRows.formatValue(last)),
                            Pair("Изменение", trend),
                            Pair("Замеров", count.toString()),
                        )
                    } else {
                        rows = emptyList<Any?>()
                    }
                } else {
                    rows = emptyList<Any?>()
                }
                // Rows are stored as List<*> so each element is cast back to a Pair of strings
                // before rendering.
                for (row in rows) {
                    val pair = row as Pair<*, *>
                    StatRows.statRow(pair.first as String, pair.second as String, composer, 0)
                }
                // The replace group must be closed before the node's end(true); reversing the two
                // calls would close the wrong group.
                composer.end(false)
                composer.end(true)
                Unit
            }

            // Header row for the usage history screen, laid out like variant 5 with
            // UsageHistorySlots as icon and action content.
            8 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f),
                    4f,
                    8f,
                )
                val arrangement = Arrangements.spaceBetween
                val action = captured as HeaderAction
                val rowPolicy = RowPolicies.measurePolicy(arrangement, centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val nodeModifier = Modifiers.materialize(rowModifier, composer)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applyUpdate(rowPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                MaterialParts.iconButton(action, null, false, null, UsageHistorySlots.icon, composer, 196608, 30)
                val titleStyle = composer.consume(TypeLocals.current).title
                val color = composer.consume(ColorLocals.current).primaryText
                if (!(1.0f > 0.0)) {
                    val message = Strings.join("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message)
                }
                // The weighted title fills the gap between the icon button and the text button, as
                // in variant 5.
                TextView.text(
                    "История расхода",
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    color,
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
                    titleStyle,
                    composer,
                    6,
                    0,
                    65528,
                )
                MaterialParts.textButton(action, null, false, null, null, null, UsageHistorySlots.action, composer, 805306368, 510)
                composer.end(true)
                Unit
            }

            // Detail column: emits one detail row per item in the captured DetailListState, spaced
            // by 10.
            9 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val arrangement = Arrangements.spacedBy(10f)
                val state = captured as DetailListState
                val modifierCompanion = Modifier.Companion
                val columnPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val nodeModifier = Modifiers.materialize(modifierCompanion, composer)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applyUpdate(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                // The replace group isolates the item loop, whose row count follows the state's
                // item list.
                composer.startReplaceGroup(-918437567)
                // An empty items list leaves the column with no rows; any element that is not a
                // DetailItem fails the cast below.
                for (item in state.items as List<*>) {
                    val detail = item as DetailItem
                    DetailRows.detailRow(detail.title, detail.text, composer, 0)
                }
                // Closes the replace group first, then the column node, mirroring the open order.
                composer.end(false)
                composer.end(true)
                Unit
            }

            // Hosts navigation content for the captured NavHostController; no skip check is made,
            // so this always calls the host on each invocation.
            10 -> {
                val composer = p0 as Composer
                (p1 as Number).toInt()
                // The incoming flags value is read and discarded; RuntimeHelpers.changedFlags(1)
                // is passed instead.
                NavHosts.host(captured as NavHostController, composer, RuntimeHelpers.changedFlags(1))
                Unit
            }

            // Renders the captured Ticket through SupportScreens.ticketContent, also without a
            // skip check.
            11 -> {
                val composer = p0 as Composer
                (p1 as Number).toInt()
                SupportScreens.ticketContent(captured as Ticket, composer, RuntimeHelpers.changedFlags(9))
                Unit
            }

            // Section label text: bold, secondary color, label style, taken from the captured
            // SectionLabel.
            12 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The label text is read from the captured object at each recomposition, so a
                // changed SectionLabel shows at once.
                val text = (captured as SectionLabel).text
                val labelStyle = composer.consume(TypeLocals.current).label
                val bold = FontWeights.bold
                val color = composer.consume(ColorLocals.current).secondaryText
                TextView.text(
                    text,
                    androidx.compose.foundation.layout.a_2.k(Modifier.Companion, 16f, 8f),
                    color,
                    0L,
                    bold,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    labelStyle,
                    composer,
                    196656,
                    0,
                    65496,
                )
                Unit
            }

            // Support request header: a box that holds a back icon button at its start and a
            // centered bold title.
            13 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifierCompanion = Modifier.Companion
                // headerBackground and the rectangle shape are passed in when building the box
                // modifier, on top of the 1.0f modifier built from Modifier.Companion.
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f),
                    SupportColors.headerBackground,
                    Shapes.rectangle,
                )
                val sidePadding = 4f
                val paddedModifier =
                    androidx.compose.foundation.layout.a_2.m(background, sidePadding, 18f, sidePadding, 10f)
                val action = captured as HeaderAction
                // A top-start box policy with false as its second argument; the children then set
                // their own alignments.
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val nodeModifier = Modifiers.materialize(paddedModifier, composer)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applyUpdate(boxPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                val centerStart = Alignments.centerStart
                // boxScope.a receives centerStart for the button and center for the title, so the
                // title keeps its center position regardless of the button's width.
                val boxScope = androidx.compose.foundation.layout.b_2.a
                MaterialParts.iconButton(
                    action,
                    boxScope.a(modifierCompanion, centerStart),
                    false,
                    null,
                    RequestSlots.back,
                    composer,
                    196608,
                    28,
                )
                val bold = FontWeights.bold
                val titleSize = Units.sp(22)
                val titleColor = SupportColors.title
                // Title uses size Units.sp(22), bold weight and text alignment 3, with a null
                // style so only these explicit values apply.
                TextView.text(
                    "Заявка",
                    boxScope.a(modifierCompanion, Alignments.center),
                    titleColor,
                    titleSize,
                    bold,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    200070,
                    0,
                    130512,
                )
                composer.end(true)
                Unit
            }

            // Escalation block: bold title over a caption line with the captured escalation's
            // reason, spaced by 6.
            14 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val arrangement = Arrangements.spacedBy(6f)
                val escalation = captured as Escalation
                val modifierCompanion = Modifier.Companion
                val columnPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val nodeModifier = Modifiers.materialize(modifierCompanion, composer)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applyUpdate(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                val bold = FontWeights.bold
                TextView.text(
                    "Эскалация",
                    null,
                    SupportColors.title,
                    0L,
                    bold,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    196998,
                    0,
                    131034,
                )
                val reason = escalation.reason
                // A null reason becomes an empty string, so the caption text is still emitted and
                // the column keeps its two children.
                val text = reason ?: ""
                val caption = composer.consume(TypeLocals.current).caption
                TextView.text(
                    text,
                    null,
                    SupportColors.subtitle,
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
                    caption,
                    composer,
                    384,
                    0,
                    65530,
                )
                composer.end(true)
                Unit
            }

            // Feedback submit callback: p0 is an index and p1 a text; nothing happens unless the
            // current state already has a subject.
            15 -> {
                val index = (p0 as Number).toInt()
                val text = p1 as String
                val state = captured as FeedbackViewModel
                val subject = state.getState().subject
                if (subject != null) {
                    // The state is replaced through copyWith before the launch, so the new state
                    // is already set when the submit block starts.
                    state.setState(FeedbackState.copyWith(state.getState(), false, null, null, null, true, null, false, 79))
                    // SubmitBlock captures the view model, subject, index and text; the launch
                    // returns at once and the submit runs as a coroutine.
                    Launcher.launch(
                        y0_2.h(state),
                        null,
                        SubmitBlock(state, subject, index, text, null),
                        3,
                    )
                }
                Unit
            }

            // Snackbar host slot: shows snackbars from the captured SnackbarHostState.
            16 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                MaterialParts.snackbar(captured as SnackbarHostState, null, null, composer, 6, 6)
                Unit
            }

            // Scroll callback: maps the given page number through the captured PagerModel and
            // stores the result in its scroll target.
            17 -> {
                p0 as ScrollScope
                val page = (p1 as Number).toInt()
                val photoId = captured as PagerModel
                // pageFor decides the value for the page and scrollTarget.update stores it; the
                // ScrollScope argument is only type-checked.
                photoId.pageFor(page).let { expandedPhotoId ->
                    photoId.scrollTarget.update(expandedPhotoId)
                }
                Unit
            }

            // List saver body: runs the stored save function, checks that each non-null item can
            // be saved, then returns a copy.
            18 -> {
                val saveableStateRegistry = p0 as SaverScope
                // The stored function receives the same SaverScope and value this lambda was
                // called with, and its result must be a List.
                val values = (captured as (Any?, Any?) -> Any?).invoke(saveableStateRegistry, p1) as List<*>
                val size = values.size
                // Null items are skipped; a registry is only consulted when the scope has one, so
                // without a registry no item is rejected.
                for (index in 0 until size) {
                    val value = values[index]
                    if (value != null) {
                        val registry = saveableStateRegistry.registry
                        // Any non-null item the registry refuses raises IllegalArgumentException,
                        // stopping the save before a partial list is returned.
                        if (registry != null && !registry.canBeSaved(value)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list saves as null so nothing is stored; otherwise a new ArrayList is
                // returned. Example: [a, null, b] is returned as a new three-element list.
                if (!values.isEmpty()) ArrayList(values) else null
            }

            // Mutable state saver: saves the inner value with the captured Saver and wraps the
            // result in a new state with the same policy.
            19 -> {
                val saveableStateRegistry = p0 as SaverScope
                val state = p1 as MutableState<Any?>
                // Only SnapshotMutableState exposes the policy needed below, so any other
                // MutableState is rejected with the exception message shown.
                if (state !is SnapshotMutableState<Any?>) {
                    throw IllegalArgumentException(
                        "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()",
                    )
                }
                // The captured Saver turns the current state value into its saveable form; it may
                // return null.
                val value = (captured as Saver<Any?, Any>).save(saveableStateRegistry, state.getValue())
                var restored: Any? = null
                // A null saved value yields null, so nothing is stored; a non-null value is
                // wrapped by RuntimeHelpers.stateOf with the original policy.
                if (value != null) {
                    val policy = state.getPolicy() as SnapshotMutationPolicy<Any?>
                    restored = RuntimeHelpers.stateOf(value, policy)
                }
                restored
            }

            // MQTT connect completion: p1 is the failure, and a null failure means the connect
            // succeeded.
            20 -> {
                p0 as Mqtt3ConnAck
                val error = p1 as Throwable?
                val connectStatus = captured as MqttConnection
                val isConnected = error == null
                val connected = connectStatus.connected
                // The connected flag is updated on both paths, so observers see false after a
                // failed attempt as well as true after success.
                connected.update(null, isConnected)
                // onConnected runs only after a successful connect and after the flag is set, so
                // it observes the connected state.
                if (isConnected) {
                    Logger.info("MQTT", "connect completed")
                    connectStatus.onConnected()
                } else {
                    // A failure is only logged here; no retry is started by this branch.
                    Logger.error("MQTT", "connect failed", error)
                }
                Unit
            }

            // Confirmation question for a billing action, chosen by the captured ConfirmAction's
            // ordinal.
            21 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val ordinal = (captured as ConfirmAction).ordinal
                val text: String
                // Ordinal 0 asks about turning off auto-renewal, 1 about unlinking the card, 2
                // about refunding now. Example: ordinal 1 yields "Отвязать карту?".
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any ordinal above 2 throws BranchException, so adding a constant to
                            // ConfirmAction without a text here fails at render time.
                            throw BranchException(5)
                        }
                        text = "Вернуть деньги сейчас?"
                    } else {
                        text = "Отвязать карту?"
                    }
                } else {
                    text = "Отключить автопродление?"
                }
                // Plain text with default style and color; the value 131070 is passed as the final
                // argument.
                TextView.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                Unit
            }

            // Dialog body text taken from the captured DialogText's message, with default styling.
            22 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                TextView.text(
                    (captured as DialogText).message,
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
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                Unit
            }

            // Billing callback: p0 is a string and p1 a completion callback, both handed to a
            // coroutine launched for the captured BillingViewModel.
            23 -> {
                val transfer = p0 as String
                val transferDone = p1 as (Any?) -> Unit
                val transferViewModel = captured as BillingViewModel
                // The launch returns immediately; transferDone is carried by SuspendBlock along
                // with the view model and the string.
                Launcher.launch(y0_2.h(transferViewModel), null, SuspendBlock(transferDone, transferViewModel, transfer, null, 18), 3)
                Unit
            }

            // Delimiter search: finds the next occurrence of any captured char at or after
            // startIndex and reports its position with length 1.
            24 -> {
                val charSequence = p0 as CharSequence
                val startIndex = (p1 as Number).toInt()
                // Case is not ignored; a miss (-1) becomes null. Example: "a;b,c" with [';', ',']
                // from index 2 gives Pair(3, 1); from index 4 it gives null.
                charSequence.indexOfAny(captured as CharArray, startIndex, false).takeIf { it >= 0 }?.let { found ->
                    Pair(found, 1)
                }
            }

            // Delegates to notifyObservers; p0 must be the changed set and p1 a Snapshot.
            25 -> notifyObservers(p0, p1)

            // Renders the captured AbstractComposeView's content, passing
            // RuntimeHelpers.changedFlags(1) rather than the incoming flags.
            26 -> {
                val composer = p0 as Composer
                (p1 as Number).toInt()
                (captured as AbstractComposeView).content(RuntimeHelpers.changedFlags(1), composer)
                Unit
            }

            // Same call as variant 26, routed through provideContent.
            27 -> provideContent(p0, p1)

            // Label rendering for a captured Label, done in renderLabel.
            28 -> renderLabel(p0, p1)

            else -> {
                // Every variant number not matched above lands here, so this branch expects a
                // ListEntry as captured.
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0x0000000B) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // 12f is passed when building the column modifier from Modifier.Companion, and
                // children are spaced by 2.
                val paddedModifier = androidx.compose.foundation.layout.a_2.j(Modifier.Companion, 12f)
                val arrangement = Arrangements.spacedBy(2f)
                val state = captured as ListEntry
                val columnPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val nodeModifier = Modifiers.materialize(paddedModifier, composer)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applyUpdate(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.applyUpdate(locals, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applyUpdate(nodeModifier, composer, NodeSetters.setModifier)
                val title = state.title
                TextView.text(
                    title,
                    null,
                    0L,
                    0L,
                    FontWeights.bold,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    196608,
                    0,
                    131038,
                )
                // The second line joins primaryInfo and secondaryInfo with a middle dot and
                // renders them in the caption style and secondary color.
                val details = ComposeHelpers.join(state.primaryInfo, " · ", state.secondaryInfo)
                val caption = composer.consume(TypeLocals.current).caption
                TextView.text(
                    details,
                    null,
                    composer.consume(ColorLocals.current).secondaryText,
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
                    caption,
                    composer,
                    0,
                    0,
                    65530,
                )
                // Closes the list entry's column node after both text lines.
                composer.end(true)
                Unit
            }
        }
    }

    /**
     * marker is not stored; only captured and variant reach the primary constructor, in swapped
     * order.
     */
    constructor(captured: Any?, marker: Int, variant: Int) : this(variant, captured)

    // Emit scoped content into the current UI position.
    private fun provideContent(p0: Any?, p1: Any?): Any? {
        // The incoming flags are read only for the cast; RuntimeHelpers.changedFlags(1) is what
        // the view's content receives.
        val composer = p0 as Composer
        (p1 as Number).toInt()
        (captured as AbstractComposeView).content(RuntimeHelpers.changedFlags(1), composer)
        return Unit
    }

    // Renders a bold, padded label text.
    private fun renderLabel(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        // Same skip rule as the composable branches: masked flags of 2 with a skipping composer
        // keep the previous output.
        if (((p1 as Number).toInt() and 0x0000000B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Renders with the same style, color, weight and modifier arguments as variant 12, but
            // reads its text from a Label.
            val text = (captured as Label).text
            val labelStyle = composer.consume(TypeLocals.current).label
            val bold = FontWeights.bold
            val color = composer.consume(ColorLocals.current).secondaryText
            TextView.text(
                text,
                androidx.compose.foundation.layout.a_2.k(Modifier.Companion, 16f, 8f),
                color,
                0L,
                bold,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                labelStyle,
                composer,
                196656,
                0,
                65496,
            )
        }
        return Unit
    }

    // Adds a changed set to the pending changes and schedules processing when needed.
    private fun notifyObservers(p0: Any?, p1: Any?): Any? {
        // p0 is the set of changed objects; the Snapshot argument is only type-checked.
        val added = p0 as Set<*>
        p1 as Snapshot
        val observer = captured as ChangeObserver
        // pendingChanges is read and replaced only through get and compareAndSet, so concurrent
        // notifiers do not overwrite each other.
        val observers = observer.pendingChanges
        // The outer loop rebuilds the new value from a fresh read whenever another notifier has
        // changed the pending value.
        while (true) {
            val oldValue = observers.get()
            // Pending changes grow from nothing to one set, then to a list of sets. Example: null
            // plus A gives A; A plus B gives [A, B]; [A, B] plus C gives [A, B, C]. Any other
            // stored type goes to RuntimeHelpers.fail.
            val newValue: Collection<*> = when (oldValue) {
                null -> added
                is Set<*> -> listOf(oldValue, added)
                is List<*> -> (oldValue as Collection<*>) + (CollectionUtils.listOfOne(added) as Iterable<*>)
                else -> RuntimeHelpers.fail("Unexpected notification")
            }
            // A failed compare-and-set is retried with the same new value only while the stored
            // value is still the one read; once it differs, control returns to the outer loop.
            do {
                if (observers.compareAndSet(oldValue, newValue)) {
                    // Only after the change is stored does processChanges run, and the executor
                    // receives an IndexedAction for the observer only when that call returns true.
                    if (ChangeObserver.processChanges(observer)) {
                        (observer.executor as (Any?) -> Any?).invoke(IndexedAction(20, observer))
                    }
                    // Returns after the first successful compare-and-set, so each call adds its
                    // set exactly once.
                    return Unit
                }
            } while (observers.get() === oldValue)
        }
    }
}
