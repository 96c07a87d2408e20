/*
 * Builds a set of small Jetpack Compose bodies behind one three-argument function object. The
 * constructor's variant code picks the body in invoke, and data supplies the one value that body
 * reads. Most variants act as composable content: they take the Composer as the second argument
 * and change flags as the third, and they emit layout nodes directly through the composer.
 * Variants 19 and 22 are measure blocks taking a MeasureScope, a Measurable and Constraints.
 * Variants 0, 1, 20 and 21 return modifiers held in remembered slots, and variant 20 creates a
 * variant 19 instance over a size holder that it keeps updating. Each body must keep its node and
 * group starts matched by ends, and must read its remembered slots in the same order on every
 * pass.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ComposeLambdaAction
import app.checkout.CartGroup
import app.checkout.CartSection
import app.checkout.ColorPalette
import app.data.dto.ServiceReviewDto
import app.device.ui.InfoRow
import app.device.ui.ItemClickAction
import app.device.ui.LazyItemComposables
import app.device.ui.RegenDetailEntryUi
import app.device.ui.RegenDetailUiState
import app.device.ui.RegenStagesViewModel
import app.device.ui.StageBreakdownUi
import app.device.ui.StageComposables
import app.device.ui.StageStatusBadge
import app.device.ui.StatusBadge
import app.device.ui.TopBarAction
import app.device.ui.TopBarComposables
import app.device.ui.WiFiSetupUiState
import app.support.FormatUtils
import app.marketplace.FooterPromoDto
import app.stages.StageDurationEstimate
import app.ui.compose.ContentCard
import chat.CustomerStatusHistoryRow
import chat.HistoryStyle
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil
import kotlin.math.max
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntSize

/**
 * Each instance pairs a variant code with one captured value, and arity 3 matches the three
 * untyped arguments of invoke. The body chosen by the code casts data to the type it expects, so a
 * mismatched pair fails with ClassCastException when it is first invoked.
 */
class UiContentLambda(private val variant: Int, private val data: Any?) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    // Label of the unlink/disable button for the selected mode
    private fun unlinkButtonContent(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        // Skips the body only when the change flags masked with 0x51 (bits 0, 4 and 6) equal
        // exactly 16 and the composer reports that it may skip. Any other combination of those
        // bits runs the body and re-emits the label. The other content bodies in this class use
        // the same rule.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Maps the captured action's ordinal to one of three fixed labels. Any ordinal above 2
            // throws NoWhenBranchMatchedException, so each new action constant needs its own
            // branch here.
            val label = when ((data as app.about.BillingAction).ordinal) {
                0 -> "Отключить"
                1 -> "Отвязать"
                2 -> "Вернуть и отключить доступ"
                else -> throw NoWhenBranchMatchedException()
            }
            Text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    // Status history as a timeline: a dot column and a title/date column per entry
    private fun historyContent(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text("История", null, HistoryStyle.textColor, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 196998, 0, 131034)
            // The same 10dp value sets the gap under the heading and, inside each row, the gap
            // between the dot column and the text column.
            val spacing = 10.dp
            Spacer(Modifier.height(spacing), composer)
            // Elements are cast one by one inside the loop, so a non-row element fails only when
            // the loop reaches it. An empty list leaves just the heading and the spacer.
            val entries = data as List<*>
            // Each entry emits one row node holding two column nodes, the narrow dot column and
            // the text column. They are closed in reverse order at the end of the iteration.
            entries.forEachIndexed { index, item ->
                val entry = item as CustomerStatusHistoryRow
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(Modifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // Emits the row node. A new node is created only while inserting; otherwise the
                // existing node is reused. Its measure policy, composition locals and modifier are
                // then written through Updater, which skips a write when the value has not
                // changed.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is stored and applied only on insertion or when it
                // differs from the remembered copy, so a recomposition with the same hash leaves
                // the node alone.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

                // The dot column is 12dp wide and centers its children horizontally, so the 8dp
                // dot and the 1dp connector line sit on one vertical axis in every row.
                val dotColumnModifier = Modifier.width(12.dp)
                val top = Arrangement.Top
                val dotColumnPolicy = columnMeasurePolicy(top, Alignment.CenterHorizontally, composer, 48)
                val dotColumnKeyHash = composer.compoundKeyHash
                val dotColumnLocalMap = composer.currentCompositionLocalMap
                val dotColumnMaterialized = composer.materialize(dotColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(dotColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(dotColumnLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != dotColumnKeyHash) {
                    composer.updateRememberedValue(dotColumnKeyHash)
                    composer.apply(dotColumnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(dotColumnMaterialized, setModifier)
                // Dot size, reused as the bottom gap below the entry text
                var gap = 8.dp
                // Only the last entry's dot uses the accent color. With three entries, index 2 is
                // accent and indices 0 and 1 are inactive. A single entry is both first and last,
                // so it gets the accent dot.
                Box(
                    Modifier.size(gap).background(
                        if (index == entries.lastIndex) HistoryStyle.accentColor else HistoryStyle.inactiveColor,
                        CircleShape
                    ),
                    composer, 0
                )
                // The connector sits in its own replaceable group, so the slot layout stays
                // aligned whether or not this entry draws the line.
                composer.startReplaceableGroup(-1240345470)
                // A 1dp by 28dp line hangs below every dot except the last, leading toward the
                // next entry. The last entry ends at its dot.
                if (index != entries.lastIndex) {
                    Box(
                        Modifier.width(1.dp).height(28.dp).background(HistoryStyle.inactiveColor, RectangleShape),
                        composer, 6
                    )
                }
                composer.endReplaceableGroup()
                // Closes the dot column before the spacer and the text column are emitted, which
                // makes them siblings inside the row rather than children of the dot column.
                composer.endNode()
                Spacer(Modifier.width(spacing), composer)
                // Earlier entries keep gap at 8dp, which leaves room before the next row. The last
                // entry sets it to 0dp, so the timeline ends flush with the final date.
                if (index == entries.lastIndex) {
                    gap = 0.dp
                }
                val textColumnModifier = Modifier.padding(bottom = gap)
                // The text column is top-aligned with start-aligned children and holds the title
                // above the formatted date.
                val textColumnPolicy = columnMeasurePolicy(top, Alignment.Start, composer, 0)
                val textColumnKeyHash = composer.compoundKeyHash
                val textColumnLocalMap = composer.currentCompositionLocalMap
                val textColumnMaterialized = composer.materialize(textColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(textColumnLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
                    composer.updateRememberedValue(textColumnKeyHash)
                    composer.apply(textColumnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(textColumnMaterialized, setModifier)
                val title = entry.title
                // The title is drawn at 14sp in the main text color. Below it, the entry's ISO
                // timestamp goes through HistoryStyle.formatDate and is drawn at 12sp in the muted
                // color.
                Text(title, null, HistoryStyle.textColor, 14.sp, w2.r_2.d, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 200064, 0, 131026)
                Text(HistoryStyle.formatDate(entry.atISO), null, HistoryStyle.mutedTextColor, 12.sp, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                // Closes the text column and then the row, matching the two nodes still open for
                // this entry. Dropping either call would nest the next entry's nodes inside this
                // one.
                composer.endNode()
                composer.endNode()
            }
        }
        return Unit
    }

    // User's review: rating stars, moderation status and text
    private fun reviewContent(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        // The cast runs before the skip check, so a captured value of the wrong type fails even on
        // a pass that would otherwise be skipped.
        val review = data as ServiceReviewDto
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val mutedColor = HistoryStyle.mutedTextColor
            val labelSize = 12.sp
            // A small muted caption sits above the rating row.
            Text("Ваш отзыв", null, mutedColor, labelSize, w2.r_2.e, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 200070, 0, 131026)
            // One vertically centered row holds the five stars, a weighted spacer and the optional
            // moderation label.
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(Modifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
            // The star loop sits in a replaceable group and always emits exactly five icons, so
            // the group's slot shape never varies.
            composer.startReplaceableGroup(-1240349790)
            for (star in 0 until 5) {
                val starIcon = n1.e_2.t()
                val rating = review.rating
                // A star gets the accent tint when its index is below the rating. Rating 3 fills
                // stars 0, 1 and 2 and leaves 3 and 4 inactive. A null rating counts as 0 and
                // leaves all five inactive, and any rating of 5 or more fills them all.
                val tint = if (star < (rating ?: 0)) HistoryStyle.accentColor else HistoryStyle.inactiveColor
                Icon(starIcon, null, Modifier.size(16.dp), tint, composer, 432, 0)
            }
            composer.endReplaceableGroup()
            // A weight of 1 makes the spacer take all row width left over after the stars and the
            // label, which pushes the label to the row's end. The require check always passes for
            // this constant.
            val weight = 1.0f
            require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
            val weightElement = LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true)
            Modifier.then(weightElement)
            Spacer(weightElement, composer)
            // Known moderation states map to display labels, and approved and published share one
            // label. A null status gives an empty label, and any other string is shown exactly as
            // received.
            val statusLabel = when (val status = review.moderationStatus) {
                null -> ""
                "pending" -> "На модерации"
                "rejected" -> "Не опубликован"
                "approved", "published" -> "Опубликован"
                else -> status
            }
            composer.startReplaceableGroup(-1118347906)
            // An empty label, from a null or empty status, emits nothing, leaving the row with
            // just stars and spacer. The group keeps slots aligned in both cases.
            if (statusLabel.isNotEmpty()) {
                Text(statusLabel, null, HistoryStyle.mutedTextColor, 12.sp, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 3456, 0, 131058)
            }
            composer.endReplaceableGroup()
            // Closes the row before the review text, so the text comes after the row in the
            // enclosing layout rather than inside it.
            composer.endNode()
            val text = review.text
            // Review text that is null, empty or only whitespace is left out.
            if (!text.isNullOrBlank()) {
                Text(text, null, HistoryStyle.textColor, 14.sp, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 3456, 0, 131058)
            }
        }
        return Unit
    }

    // Minimum-size text field modifier; remembers the resolved style, typeface and size holder
    private fun textFieldMinSizeModifier(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val composer = arg2 as Composer
        // Everything up to endReplaceGroup runs inside one replace group. The remembered slots are
        // read in a fixed order, interleaved with the changed checks: resolved style, typeface
        // state, size holder, measure block. That order must hold on every pass.
        composer.startReplaceGroup(1582736677)
        // Density, font resolver and layout direction are read from composition locals on every
        // pass, because they feed both the change checks and the comparison against the holder's
        // stored inputs.
        val density = composer.consume(LocalDensity)
        val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val style = data as TextStyle
        // The non-short-circuit or runs both changed checks every time, so their slots are always
        // consumed. The resolved style is recomputed only when the raw style or the layout
        // direction differs from the last pass.
        val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
        var rememberedStyle = composer.rememberedValue()
        if (styleChanged || rememberedStyle == Composer.Empty) {
            rememberedStyle = resolveDefaults(style, layoutDirection)
            composer.updateRememberedValue(rememberedStyle)
        }
        val resolvedStyle = rememberedStyle as TextStyle
        // The typeface is looked up again when the font resolver or the resolved style changes.
        // The result is kept as a State, and its value is read on each pass rather than captured
        // once.
        val resolverChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
        var rememberedTypeface = composer.rememberedValue()
        if (resolverChanged || rememberedTypeface == Composer.Empty) {
            val spanStyle = resolvedStyle.spanStyle
            val fontFamily = spanStyle.fontFamily
            // Missing span attributes fall back to fixed values before the lookup. The resolver
            // therefore always receives a weight, a style and a synthesis value, even for a style
            // that sets none.
            val fontWeight = spanStyle.fontWeight ?: w2.r_2.c
            // Normal font style when none is set
            val fontStyle = spanStyle.fontStyle?.value ?: 0
            // Default font synthesis when none is set
            val fontSynthesis = spanStyle.fontSynthesis?.value ?: 1
            rememberedTypeface = (fontFamilyResolver as FontFamily.Resolver).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
            composer.updateRememberedValue(rememberedTypeface)
        }
        val typeface = rememberedTypeface as State<*>
        // The size holder is created only on the first pass, seeded with the current inputs and
        // the value from j0.z0_2.b. Later passes keep the same instance and update it in place
        // below.
        var rememberedSize = composer.rememberedValue()
        if (rememberedSize == Composer.Empty) {
            val typefaceValue = typeface.value
            val newSize = j0.k1_2()
            rememberedSize = newSize
            newSize.a = layoutDirection
            newSize.b = density
            newSize.c = fontFamilyResolver
            newSize.d = style
            newSize.e = typefaceValue
            newSize.f = j0.z0_2.b(style, density, fontFamilyResolver)
            composer.updateRememberedValue(rememberedSize)
        }
        val minSize = rememberedSize as j0.k1_2
        val typefaceValue = typeface.value
        // If any of the five inputs differs, all five stored inputs are replaced and f is
        // recomputed in place. When none differs, the holder and its f stay untouched.
        if (layoutDirection != minSize.a || density != minSize.b || fontFamilyResolver != minSize.c ||
            resolvedStyle != minSize.d || typefaceValue != minSize.e
        ) {
            minSize.a = layoutDirection
            minSize.b = density
            minSize.c = fontFamilyResolver
            minSize.d = resolvedStyle
            minSize.e = typefaceValue
            minSize.f = j0.z0_2.b(resolvedStyle, density, fontFamilyResolver)
        }
        // The holder is mutated rather than replaced, so after the first pass changedInstance sees
        // the same object, and the measure block is built once and then kept. The block reads f at
        // measure time, so it sees later in-place updates without being rebuilt.
        val sizeChanged = composer.changedInstance(minSize)
        var measureBlock = composer.rememberedValue()
        if (sizeChanged || measureBlock == Composer.Empty) {
            // The measure block is this class again with variant 19, capturing the holder so that
            // measureWithMinSize can read its f.
            measureBlock = UiContentLambda(19, minSize)
            composer.updateRememberedValue(measureBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val result = Modifier.layout(measureBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult)
        composer.endReplaceGroup()
        return result
    }

    // Measures with the minimum size coerced into the incoming constraints
    private fun measureWithMinSize(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val measureScope = arg1 as MeasureScope
        val measurable = arg2 as Measurable
        val constraints = arg3 as Constraints
        // f packs two ints into a Long: the high 32 bits hold the minimum width and the low 32
        // bits the minimum height.
        val minSize = (data as j0.k1_2).f
        // Each minimum is clamped into the incoming range before copying, so the copy never has a
        // minimum above its maximum. Example: f holds width 120 and height 40, and the incoming
        // widths are 0..100 and heights 0..500. The child is then measured with minWidth 100 and
        // minHeight 40.
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = (minSize shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
                minHeight = (minSize and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight)
            )
        )
        val width = placeable.width
        val height = placeable.height
        // A placement block is built from the placeable and handed to layout, which reports the
        // child's measured size as this node's size.
        val placement = b0.k(placeable, 10)
        return measureScope.layout(width, height, emptyMap(), placement)
    }

    // Text field magnifier modifier with a remembered magnifier size
    private fun magnifierModifier(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val modifier = arg1 as Modifier
        val composer = arg2 as Composer
        // arg1 is the modifier being extended and arg2 the composer. The manager is cast before
        // any group starts.
        val manager = data as TextFieldSelectionManager
        composer.startReplaceGroup(1980580247)
        val density = composer.consume(LocalDensity)
        // Three remembered slots follow in a fixed order: the size state, the center block and the
        // magnifier block.
        var rememberedSize = composer.rememberedValue()
        if (rememberedSize == Composer.Empty) {
            // The size state starts at IntSize(0L) and is created once. The same state object is
            // captured by both blocks built below.
            rememberedSize = mutableStateOf(IntSize(0L), x0.r0.f)
            composer.updateRememberedValue(rememberedSize)
        }
        val magnifierSize = rememberedSize as MutableState<*>
        val managerChanged = composer.changedInstance(manager)
        var rememberedCenter = composer.rememberedValue()
        // The center block is rebuilt only when a different manager instance arrives.
        // changedInstance compares by identity, not equality.
        if (managerChanged || rememberedCenter == Composer.Empty) {
            rememberedCenter = i2.h0_2(10, manager, magnifierSize)
            composer.updateRememberedValue(rememberedCenter)
        }
        val centerBlock = rememberedCenter as Function0<*>
        val densityChanged = composer.changed(density)
        var rememberedMagnifier = composer.rememberedValue()
        // The magnifier block is rebuilt when the density changes, since it is built from the
        // density and the shared size state.
        if (densityChanged || rememberedMagnifier == Composer.Empty) {
            rememberedMagnifier = n0.q0(density, magnifierSize, 1)
            composer.updateRememberedValue(rememberedMagnifier)
        }
        val magnifierBlock = rememberedMagnifier as Function1<*, *>
        n0.a0_2.a
        // The receiver modifier gets a composed element whose factory captures both blocks, so
        // each place the modifier is used composes its own instance.
        val result = modifier.composed(factory = a3.b_2(15, centerBlock, magnifierBlock))
        composer.endReplaceGroup()
        return result
    }

    /**
     * Dispatches on variant. The arguments are untyped and each branch casts them to the roles it
     * expects, so calling a variant with the wrong argument shapes fails with ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (variant) {
            0 -> {
                // Remembers the modifier built from the callback
                val composer = arg2 as Composer
                composer.startReplaceGroup(-1608161351)
                val callback = data as Function1<*, *>
                // changed compares the callback with the stored one by equality. Only a callback
                // that differs rebuilds the modifier; otherwise the branch returns the remembered
                // instance.
                val changed = composer.changed(callback)
                var remembered = composer.rememberedValue()
                if (changed || remembered == Composer.Empty) {
                    remembered = b0.a0_2(callback)
                    composer.updateRememberedValue(remembered)
                }
                val modifier = remembered as b0.a0_2
                composer.endReplaceGroup()
                modifier
            }
            1 -> {
                // Remembers the modifier built from the insets
                val composer = arg2 as Composer
                composer.startReplaceGroup(-1415685722)
                val insets = data as WindowInsets
                // Follows the same remember pattern as variant 0, keyed on the insets. Equal
                // insets on a later pass return the same modifier object.
                val changed = composer.changed(insets)
                var remembered = composer.rememberedValue()
                if (changed || remembered == Composer.Empty) {
                    remembered = b0.e1_2(insets)
                    composer.updateRememberedValue(remembered)
                }
                val modifier = remembered as b0.e1_2
                composer.endReplaceGroup()
                modifier
            }
            2 -> {
                // Top app bar action button
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured action and the shared action content are forwarded, with fixed
                    // null and false values in the other slots.
                    t0.n4_2.l(data as TopBarAction, null, false, null, null, null, TopBarComposables.actionContent,
                        composer, 805306368, 510)
                }
                Unit
            }
            3 -> {
                // Clickable padded card item
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The full-width modifier is combined with the captured click action, then
                    // handed to ContentCard with 16dp padding on all four sides and the shared
                    // item content.
                    val itemModifier = Modifier.fillMaxWidth(1.0f)
                    val clickableModifier =
                        androidx.compose.foundation.a_2.f(null, data as ItemClickAction, itemModifier, false, 7)
                    val padding = 16.dp
                    ContentCard(clickableModifier, PaddingValues(padding, padding, padding, padding), 0L,
                        LazyItemComposables.itemContent, composer, 3120, 4)
                }
                Unit
            }
            4 -> {
                // Delete background shown while swiping
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // The state is cast before the skip check, so a value of the wrong type fails even
                // on a skipped pass.
                val swipeState = data as SwipeToDismissBoxState
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (swipeState.progress > 0.01f || swipeState.targetValue != SwipeToDismissBoxValue.Settled) {
                    val fillModifier = Modifier.fillMaxSize()
                    // Order matters here. The 4dp horizontal inset and the 12dp rounded clip come
                    // before the background, so the fill is clipped. The 20dp end padding comes
                    // after the background, so it moves only the label, not the fill.
                    val clipped = fillModifier.padding(horizontal = 4.dp).clip(RoundedCornerShape(12.dp))
                    val boxModifier = clipped
                        .background(composer.consume(LocalColorScheme).errorContainer, RectangleShape)
                        .padding(end = 20.dp)
                    // Aligning the box CenterEnd places the label at the end edge, vertically
                    // centered, 20dp in from the fill's edge.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(boxModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                    val labelStyle = composer.consume(LocalTypography).labelLarge
                    Text("Удалить", null, composer.consume(LocalColorScheme).onErrorContainer, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 65530)
                    composer.endNode()
                }
                Unit
            }
            5 -> {
                // Regeneration details card
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column spaces its children 8dp apart. First comes a full-width row
                    // with the status caption at the start and the badge pushed to the end by
                    // SpaceBetween.
                    val spacing = Arrangement.spacedBy(8.dp)
                    val entry = data as RegenDetailEntryUi
                    val columnPolicy = columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val bodyStyle = composer.consume(LocalTypography).bodyMedium
                    Text("Статус", null, composer.consume(LocalColorScheme).onSurfaceVariant, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530)
                    StatusBadge(entry.statusLabel, composer, 0)
                    composer.endNode()
                    val type = entry.kindTitle
                    // The optional rows sit in separate replaceable groups. The type and end rows
                    // appear only when their values are non-null, while the start and duration
                    // rows are always emitted.
                    composer.startReplaceableGroup(-1146173378)
                    if (type != null) {
                        InfoRow("Тип", type, composer, 6)
                    }
                    composer.endReplaceableGroup()
                    InfoRow("Начало", entry.startLabel, composer, 6)
                    val finishedAt = entry.endLabel
                    composer.startReplaceableGroup(-1146173229)
                    if (finishedAt != null) {
                        InfoRow("Окончание", finishedAt, composer, 6)
                    }
                    composer.endReplaceableGroup()
                    InfoRow("Длительность", entry.durationLabel, composer, 6)
                    composer.endNode()
                }
                Unit
            }
            6 -> {
                // Stages card with per-stage progress
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangement.spacedBy(12.dp)
                    val stages = (data as RegenDetailUiState).stages
                    val start = Alignment.Start
                    val columnPolicy = columnMeasurePolicy(spacing, start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val columnSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, columnSetKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    val titleStyle = composer.consume(LocalTypography).titleMedium
                    Text("Этапы", null, composer.consume(LocalColorScheme).onSurface, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65530)
                    // The empty and non-empty branches open groups with different keys, so
                    // switching between them replaces the placeholder's slots instead of reusing
                    // them.
                    if (stages.isEmpty()) {
                        composer.startReplaceableGroup(-1146171373)
                        val bodyStyle = composer.consume(LocalTypography).bodyMedium
                        Text("Профиль этапов не настроен",
                            null, composer.consume(LocalColorScheme).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 6, 0, 65530)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1146171053)
                        // Each stage emits a column holding a header row, a progress bar and a
                        // labels row. Every stage except the first is preceded by a divider.
                        stages.forEachIndexed { index, item ->
                            val stage = item as StageBreakdownUi
                            composer.startReplaceableGroup(-1146170948)
                            // Dividers go only between stages: with three stages, dividers come
                            // before the second and third. The group keeps slots aligned for index
                            // 0, where nothing is drawn.
                            if (index > 0) {
                                t0.n4_2.g(Modifier.padding(vertical = 4.dp), 0.0f,
                                    composer.consume(LocalColorScheme).outlineVariant.copy(alpha = 0.2f), composer, 6, 2)
                            }
                            composer.endReplaceableGroup()
                            val stageSpacing = Arrangement.spacedBy(6.dp)
                            val stageColumnPolicy = columnMeasurePolicy(stageSpacing, start, composer, 6)
                            val stageKeyHash = composer.compoundKeyHash
                            val stageLocalMap = composer.currentCompositionLocalMap
                            val stageModifier = composer.materialize(Modifier)
                            val stageConstructor = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(stageConstructor)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                            Updater<ComposeUiNode>(composer).set(stageColumnPolicy, setMeasurePolicy)
                            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                            Updater<ComposeUiNode>(composer).set(stageLocalMap, setLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != stageKeyHash) {
                                composer.updateRememberedValue(stageKeyHash)
                                composer.apply(stageKeyHash, setKeyHash)
                            }
                            val setModifier = ComposeUiNode.SetModifier
                            Updater<ComposeUiNode>(composer).set(stageModifier, setModifier)
                            val headerModifier = Modifier.fillMaxWidth(1.0f)
                            val spaceBetween = Arrangement.SpaceBetween
                            val headerPolicy = rowMeasurePolicy(spaceBetween, Alignment.CenterVertically, composer, 54)
                            val headerKeyHash = composer.compoundKeyHash
                            val headerLocalMap = composer.currentCompositionLocalMap
                            val headerMaterialized = composer.materialize(headerModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(stageConstructor)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(headerLocalMap, setLocals)
                            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                                composer.updateRememberedValue(headerKeyHash)
                                composer.apply(headerKeyHash, setKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
                            // Titles are numbered from 1, so index 0 with name X gives "1. X".
                            val title = "${index + 1}. ${stage.name}"
                            val bodyStyle = t0.n4_2.s(composer).bodyMedium
                            val titleStyle = bodyStyle.copy(fontWeight = w2.r_2.d)
                            Text(title, null, t0.n4_2.r(composer).onSurface, 0L, null, 0L, null, null, 0L, 0, false, 0,
                                0, titleStyle, composer, 0, 0, 65530)
                            StageStatusBadge(stage.status, composer, 0)
                            composer.endNode()
                            val total = stage.total
                            // Progress is completed divided by total, clamped to 0..1. 3 of 4
                            // gives 0.75 and 5 of 4 gives 1.0. A total of 0 or below shows an
                            // empty bar rather than dividing.
                            LinearProgressIndicator(
                                if (total > 0) (stage.completed.toFloat() / total).coerceIn(0.0f, 1.0f) else 0.0f,
                                Modifier.fillMaxWidth(1.0f).height(8.dp).clip(RoundedCornerShape(4.dp)),
                                t0.n4_2.r(composer).primary, t0.n4_2.r(composer).surfaceVariant, 0, composer, 0
                            )
                            val labelsModifier = Modifier.fillMaxWidth(1.0f)
                            val labelsPolicy = rowMeasurePolicy(spaceBetween, Alignment.Top, composer, 6)
                            val labelsKeyHash = composer.compoundKeyHash
                            val labelsLocalMap = composer.currentCompositionLocalMap
                            val labelsMaterialized = composer.materialize(labelsModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(stageConstructor)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(labelsPolicy, setMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(labelsLocalMap, setLocals)
                            if (composer.inserting || composer.rememberedValue() != labelsKeyHash) {
                                composer.updateRememberedValue(labelsKeyHash)
                                composer.apply(labelsKeyHash, setKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(labelsMaterialized, setModifier)
                            val leftLabel = stage.leftLabel
                            val leftStyle = t0.n4_2.s(composer).bodySmall
                            Text(leftLabel, null, t0.n4_2.r(composer).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, leftStyle, composer, 0, 0, 65530)
                            val rightLabel = stage.rightLabel
                            val rightStyle = t0.n4_2.s(composer).bodySmall
                            Text(rightLabel, null, t0.n4_2.r(composer).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, rightStyle, composer, 0, 0, 65530)
                            // Closes the labels row and then the stage column; the header row was
                            // already closed right after its badge.
                            composer.endNode()
                            composer.endNode()
                        }
                        composer.endReplaceableGroup()
                    }
                    // Closes the outer column after whichever branch ran.
                    composer.endNode()
                }
                Unit
            }
            7 -> {
                // "Add stage" button
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The view model's addStage is passed as a bound function reference, together
                    // with a full-width modifier and the shared add-stage content.
                    t0.n4_2.j((data as RegenStagesViewModel)::addStage,
                        Modifier.fillMaxWidth(1.0f), false, null, null,
                        null, null, StageComposables.addStageContent, composer, 805306416, 508)
                }
                Unit
            }
            8 -> {
                // Button label with the estimated minutes for the last stage
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Rounds the estimate up to whole minutes with a floor of 1. For example, 2.3
                    // gives 3 and 0.2 gives 1, and 0 or any negative estimate also gives 1.
                    val minutes = max(1, ceil((data as StageDurationEstimate).minutes.toDouble()).toInt())
                    Text("Поставить последнему этапу ~$minutes мин", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070)
                }
                Unit
            }
            9 -> {
                // Wi-Fi connect button with setup progress
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                    val setupState = data as WiFiSetupUiState
                    // The row always shows the connect label; the progress column is added only
                    // while setup is in progress.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    Text("Подключить", null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    // The group wraps the whole in-progress block, so toggling inProgress changes
                    // only what lies inside it.
                    composer.startReplaceableGroup(1845114885)
                    val inProgress = setupState.inProgress
                    val totalSeconds = setupState.totalSeconds
                    val remainingSeconds = setupState.remainingSeconds
                    val stage = setupState.stage
                    if (inProgress) {
                        // The weighted spacer pushes the progress column to the row's end.
                        val weight = 1.0f
                        require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
                        Spacer(LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true), composer)
                        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.End, composer, 48)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocalMap = composer.currentCompositionLocalMap
                        val columnMaterialized = composer.materialize(Modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            composer.updateRememberedValue(columnKeyHash)
                            composer.apply(columnKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                        // The bar fill depends on the stage ordinal. Ordinals 0, 1 and 2 use the
                        // fixed values 0, 0.1 and 0.2, and ordinal 4 uses 1.0. Ordinal 3 uses a
                        // value from 0.2 to 1.0 that grows with elapsed time. Any ordinal beyond 4
                        // throws.
                        val fraction = when (stage.ordinal) {
                            0 -> 0.0f
                            1 -> 0.1f
                            2 -> 0.2f
                            3 -> {
                                // total is at least 1, so the division is always defined, and
                                // capping remaining at total keeps elapsed from going negative.
                                // With total 60 and remaining 45, elapsed is 15 and the fill is 15
                                // / 60 * 0.8 + 0.2 = 0.4. A negative remaining pushes the value
                                // past 1, and the clamp caps it at 1.0.
                                val total = if (totalSeconds < 1) 1 else totalSeconds
                                ((total - remainingSeconds.coerceAtMost(total)).toFloat() / total * 0.8f + 0.2f)
                                    .coerceIn(0.2f, 1.0f)
                            }
                            4 -> 1.0f
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The track is a fixed 160dp by 6dp box with 4dp rounded corners. The fill
                        // inside it uses fillMaxWidth(fraction), so a fraction of 0.4 draws 64dp
                        // of the 160dp.
                        val barWidth = Modifier.width(160.dp)
                        val barHeight = 6.dp
                        val barHeightModifier = barWidth.height(barHeight)
                        val cornerRadius = 4.dp
                        val trackClip = barHeightModifier.clip(RoundedCornerShape(cornerRadius))
                        val trackColor = composer.consume(LocalColorScheme).surfaceVariant
                        val rectangle = RectangleShape
                        val trackModifier = trackClip.background(trackColor, rectangle)
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocalMap = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materialize(trackModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            composer.updateRememberedValue(boxKeyHash)
                            composer.apply(boxKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                        // The fill box shares the track's height and corner radius and starts at
                        // the top-start corner, since the track box aligns its child TopStart.
                        Box(
                            Modifier.fillMaxWidth(fraction).height(barHeight).clip(RoundedCornerShape(cornerRadius))
                                .background(Color(0xFF4CAF50), rectangle),
                            composer, 0
                        )
                        composer.endNode()
                        // The status for ordinal 3 uses the same elapsed ratio with thresholds at
                        // 0.35 and 0.75. With total 60, remaining 45 gives 0.25 (first message),
                        // 20 gives about 0.67 (second) and 10 gives about 0.83 (third).
                        val statusText = when (stage.ordinal) {
                            0 -> "Подготовка…"
                            1 -> "Подключаемся по Bluetooth…"
                            2 -> "Настройки отправлены на устройство"
                            3 -> {
                                val total = if (totalSeconds < 1) 1 else totalSeconds
                                val elapsed = (total - remainingSeconds.coerceAtMost(total)).toDouble() / total
                                if (elapsed < 0.35) {
                                    "Устройство применяет настройки"
                                } else if (elapsed < 0.75) {
                                    "Подключаемся к Wi\u2011Fi сети"
                                } else {
                                    "Проверяем выход устройства в онлайн"
                                }
                            }
                            4 -> "Устройство онлайн"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val statusStyle = composer.consume(LocalTypography).bodySmall
                        Text(statusText, null, composer.consume(LocalColorScheme).onSurfaceVariant, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 65530)
                        // Ordinal 0 has no hint and emits nothing here. Ordinal 3 shows
                        // remainingSeconds as given, without the cap that the bar applies.
                        val hint = when (stage.ordinal) {
                            0 -> null
                            1 -> "Передаём SSID и пароль через BLE"
                            2 -> "Ожидаем применение конфигурации на устройстве"
                            3 -> "Осталось примерно $remainingSeconds сек"
                            4 -> "Подключение завершено успешно"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceableGroup(1143427952)
                        if (hint != null) {
                            Text(hint, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                composer.consume(LocalTypography).labelSmall, composer, 0, 0, 65534)
                        }
                        composer.endReplaceableGroup()
                        // Closes the progress column, then the group opened before inProgress was
                        // checked, then the row. This nesting order must stay as it is.
                        composer.endNode()
                    }
                    composer.endReplaceableGroup()
                    composer.endNode()
                }
                Unit
            }
            10 -> {
                // Card body: a column running the passed content
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured content runs inside a plain column with top arrangement and
                    // start alignment, and is invoked with change flags 0.
                    val content = data as ComposableLambda
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                }
                Unit
            }
            11 -> {
                // Section header item
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The section title comes from the captured section's group and is drawn in
                    // the palette's muted color, label-large style, with 16dp horizontal and 4dp
                    // vertical padding.
                    val title = (data as CartSection).group.title
                    val labelStyle = composer.consume(LocalTypography).labelLarge
                    val color = ColorPalette.mutedText
                    Text(title, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 65528)
                }
                Unit
            }
            12 -> {
                // Button label
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured promo's button label is the only text this body emits.
                    Text((data as FooterPromoDto).buttonLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                }
                Unit
            }
            13 -> {
                // Group title item in the error color
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group title uses the palette's horizontal padding and 8dp vertical
                    // padding, in the color scheme's error color.
                    val title = (data as CartGroup).title
                    val modifier = Modifier.padding(horizontal = ColorPalette.horizontalPadding, vertical = 8.dp)
                    Text(title, modifier, composer.consume(LocalColorScheme).error, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131064)
                }
                Unit
            }
            14 -> {
                // Applies the materialized modifier to the node being emitted
                val nodeComposer = (arg1 as SkippableUpdater<*>).composer
                val composer = arg2 as Composer
                val keyHash = composer.compoundKeyHash
                val materialized = composer.materialize(data as Modifier)
                nodeComposer.startReplaceableGroup(509942095)
                Updater<ComposeUiNode>(nodeComposer).set(materialized, ComposeUiNode.SetModifier)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from what the node
                // composer remembers.
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                    nodeComposer.updateRememberedValue(keyHash)
                    nodeComposer.apply(keyHash, setKeyHash)
                }
                nodeComposer.endReplaceableGroup()
                Unit
            }
            15 -> {
                // Refund button label; the amount is given in hundredths
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured amount is divided by 100 with integer division before
                    // formatting, dropping the remainder. For example, 12345 formats as 123, 99 as
                    // 0, and -150 as -1.
                    Text("Вернуть " + FormatUtils.formatRubles((data as Int) / 100) + " сейчас",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                Unit
            }
            // Variants 16 to 21 pass all three arguments unchanged to the matching private
            // methods; 19 is the measure block that variant 20 creates.
            16 -> unlinkButtonContent(arg1, arg2, arg3)
            17 -> historyContent(arg1, arg2, arg3)
            18 -> reviewContent(arg1, arg2, arg3)
            19 -> measureWithMinSize(arg1, arg2, arg3)
            20 -> textFieldMinSizeModifier(arg1, arg2, arg3)
            21 -> magnifierModifier(arg1, arg2, arg3)
            22 -> {
                // Measures with the incoming constraints and places through the captured state
                val measureScope = arg1 as MeasureScope
                // The child is measured with the incoming constraints unchanged and this node
                // takes the child's size. Only the placement depends on the captured
                // ContentTransform.
                val placeable = (arg2 as Measurable).measure(arg3 as Constraints)
                val width = placeable.width
                val height = placeable.height
                val placement = j0.e_2(25, placeable, data as ContentTransform)
                measureScope.layout(width, height, emptyMap(), placement)
            }
            else -> {
                // Returns the captured value inside its own group
                val composer = arg2 as Composer
                // Any variant code not listed above, including negative codes, lands here and
                // returns data as is, wrapped in an empty replace group.
                composer.startReplaceGroup(438406499)
                val value = data
                composer.endReplaceGroup()
                value
            }
        }
    }
}
