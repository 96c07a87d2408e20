/*
 * Renders small pieces of device and option UI from one three-argument function object whose kind
 * picks the branch. The branches cover device tiles with an id and caption, selectable option and
 * device rows with a check mark, payment-status labels, a selection-draw modifier, a dropdown
 * header with a rotating arrow, a slider indicator and a pull-to-refresh indicator. content is
 * cast to whatever type each branch expects, and selected drives colour, weight, icons or
 * rotation. Layout branches emit nodes through one sequence on the Composer: start a reusable
 * node, create or reuse it, set the measure policy, composition locals, composite key hash and
 * modifier, then close it with end(true). Kind 4 returns the modifier it builds, and every other
 * kind returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.draw.a_2
import com.garvabex.app.R
import com.garvabex.app.data.device.DeviceDto
import app.device.codec.FilterFunctionOption
import app.device.codec.FilterHousing
import compose.updateCompositeKeyHash
import font.Weight
import indicators.IndicatorDefaults
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent
import layout.Arrangement
import layout.Spacer
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import material.Colors
import material.Dimensions
import material.Icon
import material.LocalColors
import material.LocalTextStyles
import material.OptionDefaults
import material.Text
import material.TextStyles
import node.NodeSetters
import runtime.setNodeValue
import ui.materializeModifier
import uikit.checkIcon
import uikit.rotate
import uikit.stringResource
import widgets.LocalSelectionColors
import widgets.SelectionDraw
import widgets.arrowDropDownIcon
import androidx.compose.material3.SliderState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.SliderColors
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Device card lambda, selected by [kind].
 */
class DeviceCardLambda(
    val selected: Boolean,
    val content: Any?,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes content first and only reorders the arguments into the primary constructor.
     */
    constructor(content: Any?, selected: Boolean, kind: Int) : this(selected, content, kind)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // An unmatched kind, including a negative one, falls through to the pull-to-refresh
        // branch.
        return when (kind) {
            0 -> {
                // Kind 0 draws a centred column with the id as a title and a caption cut from the
                // label. content must be a FilterHousing or the cast throws.
                val columnScope = first as ColumnScope
                val composer = second as Composer
                val bitmask = (third as Number).toInt()
                // Rendering is skipped only when the masked bitmask equals 16 and the composer
                // allows skipping. Bitmask 16 gives 16 and skips, bitmask 17 gives 17 and renders,
                // and bitmask 0 gives 0 and renders.
                if ((bitmask and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val device = content as FilterHousing
                    val modifier = Modifier
                    val measurePolicy =
                        columnMeasurePolicy(Arrangement.top, Alignment.centerHorizontally, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val composition = composer.currentCompositionLocalMap
                    val materializedModifier = materializeModifier(modifier, composer)
                    val composeUiNode = NodeSetters.create
                    // While inserting, a node is created from NodeSetters.create; otherwise the
                    // node already in this slot is reused. Either way the setters below run on it,
                    // on first composition and on recomposition alike.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composeUiNode)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                    setNodeValue(composition, composer, NodeSetters.setLocalMap)
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current compoundKeyHash, so an unchanged node keeps its
                    // stored hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        updateCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            NodeSetters.setCompositeKeyHash
                        )
                    }
                    setNodeValue(materializedModifier, composer, NodeSetters.setModifier)
                    val text = device.id
                    val textStyles = LocalTextStyles
                    val titleStyle = composer.consume(textStyles).title
                    // Each colour branch opens its own replace group with a distinct key, closed
                    // by the end(false) below. Toggling selected therefore swaps groups instead of
                    // reusing the other branch's slots.
                    val color = if (selected) {
                        composer.startReplaceGroup(983397062)
                        composer.consume(LocalColors).accent
                    } else {
                        composer.startReplaceGroup(983397101)
                        composer.consume(LocalColors).text
                    }
                    composer.end(false)
                    Text(
                        text,
                        null,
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
                        0,
                        0,
                        65530
                    )
                    val caption = device.label
                    // Shows only the part inside the parentheses, if any
                    val captionText = caption.substringAfter('(', caption).substringBefore(")")
                    val captionStyle = composer.consume(textStyles).caption
                    Text(
                        captionText,
                        null,
                        composer.consume(LocalColors).secondaryText,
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
                        captionStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // Closes the column node opened by startReusableNode, after both texts have
                    // been emitted into it.
                    composer.end(true)
                }
                Unit
            }
            1 -> {
                // Kind 1 draws a row holding a weighted column with label and hint, followed by a
                // check icon when selected. content must be a FilterFunctionOption.
                val columnScope = first as ColumnScope
                val composer = second as Composer
                val bitmask = (third as Number).toInt()
                if ((bitmask and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Children of the row are spaced 12 apart; the inner column later uses a
                    // spacing of 4 between its two texts.
                    val spacing = Arrangement.spacedBy(12)
                    val item = content as FilterFunctionOption
                    val modifier = Modifier
                    val rowPolicy = rowMeasurePolicy(spacing, Alignment.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val composition = composer.currentCompositionLocalMap
                    val materializedModifier = materializeModifier(modifier, composer)
                    val composeUiNode = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composeUiNode)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(rowPolicy, composer, NodeSetters.setMeasurePolicy)
                    setNodeValue(composition, composer, NodeSetters.setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, NodeSetters.setCompositeKeyHash)
                    }
                    setNodeValue(materializedModifier, composer, NodeSetters.setModifier)
                    val weight = 1.0f
                    require(1.0f > 0.0) { "invalid weight ${1.0f}; must be greater than zero" }
                    // Weight 1 with fill lets the text column take the row's remaining width,
                    // leaving the check icon at its own size.
                    val weightElement =
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val columnPolicy =
                        columnMeasurePolicy(Arrangement.spacedBy(4), Alignment.start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnComposition = composer.currentCompositionLocalMap
                    val columnModifier = materializeModifier(weightElement, composer)
                    // The second node is nested inside the still-open row. It reuses the same node
                    // factory but gets its own measure policy, locals, key hash and weighted
                    // modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composeUiNode)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                    setNodeValue(columnComposition, composer, NodeSetters.setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        updateCompositeKeyHash(
                            columnKeyHash,
                            composer,
                            columnKeyHash,
                            NodeSetters.setCompositeKeyHash
                        )
                    }
                    setNodeValue(columnModifier, composer, NodeSetters.setModifier)
                    val label = item.label
                    val textStyles = LocalTextStyles
                    Text(
                        label,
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
                        composer.consume(textStyles).title,
                        composer,
                        0,
                        0,
                        65534
                    )
                    val hint = item.hint
                    val bodyStyle = composer.consume(textStyles).body
                    val colors = LocalColors
                    Text(
                        hint,
                        null,
                        composer.consume(colors).secondaryText,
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
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // Closes only the inner column; the row stays open so the check icon lands
                    // beside the texts.
                    composer.end(true)
                    // The icon sits in a replace group that is opened and closed whether or not
                    // selected is set. The slot structure stays the same and only the group's
                    // content changes.
                    composer.startReplaceGroup(-1700952147)
                    if (selected) {
                        Icon(
                            checkIcon(),
                            null,
                            null,
                            composer.consume(colors).accent,
                            composer,
                            0x30,
                            4,
                        )
                    }
                    composer.end(false)
                    // Closes the row node, matching the first startReusableNode of this branch.
                    composer.end(true)
                }
                Unit
            }
            2 -> {
                // Kind 2 uses the same row layout as kind 1, but for a DeviceDto, with the name as
                // title and the type name below it.
                val columnScope = first as ColumnScope
                val composer = second as Composer
                val bitmask = (third as Number).toInt()
                if ((bitmask and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangement.spacedBy(12)
                    val item = content as DeviceDto
                    val modifier = Modifier
                    val rowPolicy = rowMeasurePolicy(spacing, Alignment.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val composition = composer.currentCompositionLocalMap
                    val materializedModifier = materializeModifier(modifier, composer)
                    val composeUiNode = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composeUiNode)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(rowPolicy, composer, NodeSetters.setMeasurePolicy)
                    setNodeValue(composition, composer, NodeSetters.setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, NodeSetters.setCompositeKeyHash)
                    }
                    setNodeValue(materializedModifier, composer, NodeSetters.setModifier)
                    val weight = 1.0f
                    require(1.0f > 0.0) { "invalid weight ${1.0f}; must be greater than zero" }
                    val weightElement =
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    // Unlike kind 1, the column uses top arrangement with no spacing between the
                    // two texts.
                    val columnPolicy = columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnComposition = composer.currentCompositionLocalMap
                    val columnModifier = materializeModifier(weightElement, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composeUiNode)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                    setNodeValue(columnComposition, composer, NodeSetters.setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        updateCompositeKeyHash(
                            columnKeyHash,
                            composer,
                            columnKeyHash,
                            NodeSetters.setCompositeKeyHash
                        )
                    }
                    setNodeValue(columnModifier, composer, NodeSetters.setModifier)
                    val name = item.name
                    val textStyles = LocalTextStyles
                    Text(
                        name,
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
                        composer.consume(textStyles).title,
                        composer,
                        0,
                        0,
                        65534
                    )
                    // A null typeName is replaced by a fixed default label, so a device without a
                    // type still shows a second line.
                    val typeName = item.typeName ?: "Клапан"
                    val bodyStyle = composer.consume(textStyles).body
                    val colors = LocalColors
                    Text(
                        typeName,
                        null,
                        composer.consume(colors).secondaryText,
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
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    composer.end(true)
                    // Uses its own group key, separate from kind 1's, for the same optional check
                    // icon.
                    composer.startReplaceGroup(-1674872116)
                    if (selected) {
                        Icon(
                            checkIcon(),
                            null,
                            null,
                            composer.consume(colors).accent,
                            composer,
                            0x30,
                            4,
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                }
                Unit
            }
            3 -> {
                // Kind 3 is a single text for a payment-status key carried in content. The cast to
                // String comes before the skip check, so non-string content throws even when
                // rendering would be skipped.
                val rowScope = first as RowScope
                val composer = second as Composer
                val bitmask = (third as Number).toInt()
                val rawKey = content as String
                if ((bitmask and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The four known keys unpaid, partial, none and paid map to fixed display
                    // labels. Any other key, such as "refunded", is shown unchanged.
                    val displayLabel = when (rawKey) {
                        "unpaid" -> "Не оплачено"
                        "partial" -> "Частично"
                        "none" -> "Не указано"
                        "paid" -> "Оплачено"
                        else -> rawKey
                    }
                    // Only the font weight reflects selection: bold when selected, normal
                    // otherwise.
                    val fontWeight = if (selected) Weight.bold else Weight.normal
                    Text(
                        displayLabel,
                        null,
                        0L,
                        0L,
                        fontWeight,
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
                        131038
                    )
                }
                Unit
            }
            4 -> {
                // Kind 4 builds a modifier instead of emitting UI. first is the incoming modifier,
                // content is a draw callback, and the value from a_2.b is returned to the caller.
                val modifier = first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                // There is no skip check here. The whole branch runs inside one replaceable group,
                // closed by end(false) after the modifier is built.
                composer.startReplaceableGroup(-196777734)
                val handleColor = composer.consume(LocalSelectionColors).color
                val colorChanged = composer.changed(handleColor)
                val onDraw = content as Function0<*>
                // The cached draw block is rebuilt when the selection colour, the callback or
                // selected has changed. Boolean or does not short-circuit, so all three changed
                // calls run and each value is recorded for the next comparison.
                val inputsChanged = colorChanged or composer.changed(onDraw)
                val isSelected = selected
                val invalid = inputsChanged or composer.changed(isSelected)
                var drawBlock = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing remembered yet. The first composition
                // therefore always creates a SelectionDraw and stores it with
                // updateRememberedValue, and later passes reuse it until an input changes.
                if (invalid || drawBlock === Composer.Empty) {
                    drawBlock = SelectionDraw(handleColor, onDraw, isSelected)
                    composer.updateRememberedValue(drawBlock)
                }
                val result = a_2.b(modifier, drawBlock as (Any?) -> Unit)
                composer.end(false)
                result
            }
            5 -> {
                // Kind 5 is a header row that runs the content composable, then a spacer of
                // Dimensions.iconSpacing, then a dropdown arrow.
                val rowScope = first as RowScope
                val composer = second as Composer
                // This branch masks with 0x11 instead of 0x51. Bitmask 16 or 48 skips when the
                // composer can skip, while 17 renders.
                if (((third as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (content as ComposableContent).invoke(composer, 0)
                    val modifier = Modifier
                    Spacer(d_2.o(modifier, Dimensions.iconSpacing), composer)
                    val icon = arrowDropDownIcon()
                    // The description and the arrow rotation both follow selected. Selected gives
                    // the switch-to-day description and a 180 degree turn; unselected gives the
                    // switch-to-year description and no turn.
                    val description = if (selected) {
                        composer.startReplaceableGroup(-1360040181)
                        val description =
                            stringResource(R.string.m3c_date_picker_switch_to_day_selection, composer)
                        composer.end(false)
                        description
                    } else {
                        composer.startReplaceableGroup(-1359945910)
                        val description =
                            stringResource(R.string.m3c_date_picker_switch_to_year_selection, composer)
                        composer.end(false)
                        description
                    }
                    Icon(
                        icon,
                        description,
                        rotate(modifier, if (selected) 180.0f else 0.0f),
                        0L,
                        composer,
                        0x0,
                        0x8,
                    )
                }
                Unit
            }
            6 -> {
                // Kind 6 forwards to OptionDefaults.indicator with the slider state from first and
                // SliderColors from content. There is no skip check, so the indicator is called on
                // every invocation.
                val state = first as SliderState
                val composer = second as Composer
                val bitmask = (third as Number).toInt()
                val colors = content as SliderColors
                // Only the bits under mask 0xe survive from the incoming bitmask, and the fixed
                // 0x6000000 is added. For example, bitmask 0x1F is passed on as 0x600000E.
                OptionDefaults.indicator(
                    state,
                    null,
                    selected,
                    colors,
                    null,
                    null,
                    0.0f,
                    0.0f,
                    composer,
                    (bitmask and 0xe) or 0x6000000
                )
                Unit
            }
            else -> {
                // Any other kind draws a pull-to-refresh indicator aligned to the top end of the
                // box, with content used as the PullToRefreshState.
                val boxScope = first as BoxScope
                val composer = second as Composer
                val bitmask = (third as Number).toInt()
                // When the caller left the bits under mask 6 empty, dirty records whether boxScope
                // changed: 4 if changed, 2 if not. Bitmask 16 with an unchanged scope gives 18,
                // and 18 and 0x13 is 18, so rendering is skipped if the composer can skip. A
                // changed scope gives 20, 20 and 0x13 is 16, and the indicator renders.
                val dirty = if ((bitmask and 6) == 0) {
                    bitmask or (if (composer.changed(boxScope)) 4 else 2)
                } else {
                    bitmask
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = boxScope.align(Modifier, Alignment.topEnd)
                    IndicatorDefaults.Indicator(
                        content as PullToRefreshState,
                        selected,
                        modifier,
                        0L,
                        0L,
                        0.0f,
                        composer,
                        1572864
                    )
                }
                Unit
            }
        }
    }
}
