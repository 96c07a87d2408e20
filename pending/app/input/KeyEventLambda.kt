/*
 * Bundles many unrelated one-argument callbacks into one class: kind picks a branch of invoke, p
 * is the call's own argument, and receiver and captured are cast to whatever that branch needs.
 * The branches handle key events, place and draw content, register or remove platform listeners
 * and frame callbacks, fill semantics properties and a text context menu, and choose animation
 * specs. A kind paired with the wrong types fails only when invoked, with a ClassCastException.
 * The default branch and kind 28 work together: the default builds a kind 28 lambda as its draw
 * callback.
 */
package app.input

import android.content.Context
import android.os.Build
import android.view.Choreographer
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.work.z_2
import app.accessibility.StateHolder
import app.accessibility.TouchHolder
import app.accessibility.TouchHolder2
import app.actions.ActionKey
import app.animation.AnimationSpec
import app.animation.AnimationSpecs
import app.animation.PointerHolder
import app.animation.ScrollState
import app.canvas.DrawContext
import app.checkout.ActionLambda
import app.compat.ListenerAdapters
import app.contextmenu.ContextMenuScope
import app.contextmenu.ContextMenuState
import app.dispatch.WorkHolder
import app.drawcache.MeasureResult
import app.drawcache.Size
import app.drawing.ComposeNodeHelper
import app.drawscope.DrawScope
import app.drawscope.DrawScopeHolder
import app.effects.DeviceActionsHolder
import app.focus.FocusManagerHolder
import app.geometry.PaintSize
import app.gesture.FunctionHolder
import app.graphics.ColorHolder2
import app.graphics.ColorValue
import app.graphics.Colors
import app.graphics.PaintColor2
import app.graphics.PaintColor3
import app.graphics.Placeholder
import app.graphics.SolidBrush
import app.interaction.InteractionSource
import app.key.KeyEventUtils
import app.key.OnKey
import app.layout.ContentDrawScope
import app.layout.LegacyResolvedTextEmoji
import app.material.ChipContent
import app.material.ColorHolder
import app.material.ColorHolder3
import app.material.CornerSize
import app.material.DeviceActions
import app.material.FormValidatorHolder
import app.material.LayoutInfo
import app.material.Spacing
import app.modifier.PaintColor
import app.node.NodeCallback
import app.node.NodeDrawScope
import app.platform.ChoreographerHolder
import app.platform.ClipboardHolder
import app.platform.ComponentCallbacksHolder
import app.platform.ComponentCallbacksHolder2
import app.platform.ComposeSlot
import app.platform.ComposeSlot2
import handlers.DispatchingLambda
import app.platform.Effect
import app.platform.FrameCallbackHolder
import app.platform.KeyboardController
import app.platform.ListItemHolder
import app.order.ListProvider
import app.platform.RegistryHolder
import app.platform.SelectionCallback
import app.platform.SizeSupplier
import app.pointer.Intent
import app.regex.ContentLabel
import app.runtime.ObservedState
import app.runtime.State
import app.selection.ActionWrapper
import app.selection.Offset
import app.selection.SupportLayoutState
import app.selection.SupportViewModel
import app.semantics.PropertyKeyHolder
import app.semantics.PropertyKeys
import app.semantics.PropertyMap
import app.semantics.PropertyMapEntry
import app.semantics.PropertyMapHelper
import reactive.Scheduler
import app.text.TextRange
import app.textinput.ListenerHolder
import app.textinput.MaskedTextTransformation
import app.textinput.TextInputState
import app.tokens.Dimens
import app.transition.DispatchCollection
import app.transition.Function2Holder
import app.transition.ScrollStateHolder
import app.transition.ValueHolder
import app.ui.OrderItem
import app.ui.OrderItemLambda
import app.ui.ServiceChatMessageDtoSerializer
import app.ui.compose.BottomSheetContent
import app.ui.dispatch.DispatchHandler
import app.unit.IntOffsets
import app.unit.IntSize
import app.unit.LayoutDirection
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.focus.FocusOwnerImpl

/**
 * Key event lambda. Kind selects the body.
 */
class KeyEventLambda(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?,
) : (Any?) -> Any? {

    /**
     * Only action and callback are kept: they become receiver and captured of a kind 20 lambda,
     * which turns them into a click action.
     */
    constructor(
        flag: Boolean,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        action: ActionLambda?,
        callback: SelectionCallback?,
    ) : this(20, action, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val value = p as TextInputState?
            if (receiver as TextInputState? != value) (captured as (TextInputState?) -> Any?).invoke(value)
            Unit
        }
        1 -> {
            val event = (p as OnKey).nativeEvent
            var handled = false
            // The back check runs only while the holder reports Selection state and the key code
            // is 4; handled turns true only when eventType also returns 1, and then the selection
            // is cleared with null.
            if ((receiver as OrderStatusHolder).handleState() == SelectionKind.Selection && event.keyCode == 4) {
                if (KeyEventUtils.eventType(event) == 1) {
                    (captured as SupportViewModel).select(null)
                    handled = true
                }
            }
            handled
        }
        2 -> {
            val event = (p as OnKey).nativeEvent
            val focusManager = receiver as FocusManagerHolder
            var handled = false
            val device = event.device
            // Acts only for a non-virtual device that supports source 513, with event type 2 and a
            // source other than 257; anything else returns false and the event goes on.
            if (device != null && device.supportsSource(513) && !device.isVirtual) {
                if (KeyEventUtils.eventType(event) == 2 && event.source != 257) {
                    handled = when {
                        // Four key codes each pass a different number to the focus owner's e call,
                        // which decides handled; any other key code returns false.
                        KeyCodes.isKeyCode(19, event) -> (focusManager as FocusOwnerImpl).e(5)
                        KeyCodes.isKeyCode(20, event) -> (focusManager as FocusOwnerImpl).e(6)
                        KeyCodes.isKeyCode(21, event) -> (focusManager as FocusOwnerImpl).e(3)
                        KeyCodes.isKeyCode(22, event) -> (focusManager as FocusOwnerImpl).e(4)
                        KeyCodes.isKeyCode(23, event) -> {
                            // The fifth code counts as handled even when there is no keyboard
                            // controller to activate.
                            val keyboard = (captured as OrderStatusHolder).keyboard
                            if (keyboard != null) (keyboard as KeyboardController).activate()
                            true
                        }
                        else -> false
                    }
                }
            }
            handled
        }
        // Built from receiver and captured alone, without p.
        3 -> ServiceChatMessageDtoSerializer(7, receiver as ObservedState?, captured as InteractionSource?)
        4 -> {
            val scope = p as ContentDrawScope
            val placeable = receiver as LegacyResolvedTextEmoji
            val zIndex = (captured as PaintColor).zIndex
            // The origin is (0, 0), so placement lands at placeable.offset itself.
            val position = KeyEventUtils.intOffset(0, 0)
            // Tracks the placeable with the scope before placing it at the z-index from captured.
            ContentDrawScope.track(scope, placeable)
            placeable.placeAt(IntOffsets.plus(position, placeable.offset), zIndex, null)
            Unit
        }
        5 -> {
            val context = receiver as Context
            val applicationContext = context.getApplicationContext()
            val callbacks = captured as ComponentCallbacksHolder
            // Registers on the application context, not on context itself, then returns a kind 8
            // serializer holding both for later use.
            applicationContext.registerComponentCallbacks(callbacks)
            ServiceChatMessageDtoSerializer(8, context, callbacks)
        }
        6 -> {
            val context = receiver as Context
            val applicationContext = context.getApplicationContext()
            val callbacks = captured as ComponentCallbacksHolder2
            // Same as kind 5 with the second callbacks type, returning a kind 9 serializer.
            applicationContext.registerComponentCallbacks(callbacks)
            ServiceChatMessageDtoSerializer(9, context, callbacks)
        }
        // The ListItemHolder reaches the provider only through a kind 5 NodeCallback.
        7 -> ListProvider(receiver as Scheduler?, NodeCallback(5, captured as ListItemHolder?))
        8 -> {
            val registry = receiver as ListProvider
            // Disposal runs under registry.lock: marks the provider disposed, releases each live
            // holder's session, then clears the list.
            synchronized(registry.lock) {
                registry.disposed = true
                val holders = registry.holders
                val size = holders.size
                // The do-while reads content[0] before checking, so an empty list must be skipped
                // here.
                if (size > 0) {
                    val content = holders.content
                    var i = 0
                    do {
                        // Holders already collected read as null and are skipped.
                        val holder = (content[i] as WeakReference<*>).get() as ListenerHolder?
                        if (holder != null) {
                            val session = holder.session
                            if (session != null) {
                                holder.release(session)
                                // Clearing session after release means a holder listed twice is
                                // released once.
                                holder.session = null
                            }
                        }
                    } while (++i < size)
                }
                registry.holders.clear()
            }
            (captured as ListItemHolder).owner.scope.cancel()
            Unit
        }
        9 -> {
            val registry = receiver as RegistryHolder
            val callback = captured as FrameCallbackHolder?
            synchronized(registry.lock) {
                // Removal from callbacks happens only while holding registry.lock.
                registry.callbacks.remove(callback)
            }
            Unit
        }
        10 -> {
            ((receiver as ChoreographerHolder).choreographer as Choreographer)
                .removeFrameCallback(captured as FrameCallbackHolder?)
            Unit
        }
        11 -> {
            val effect = p as Effect
            val content = captured as Function2<*, *, *>?
            val slot = receiver as ComposeSlot
            // A disposed slot ignores new content.
            if (!slot.disposed) {
                val lifecycle = effect.owner.lifecycle()
                // Content is stored before the lifecycle check, so whichever path composes later
                // sees the newest content.
                slot.content = content
                // On the first call the slot only records and observes the lifecycle, leaving
                // composition to its observer; later calls recompose at once, but only when the
                // lifecycle is at least CREATED.
                if (slot.lifecycle == null) {
                    slot.lifecycle = lifecycle
                    lifecycle.addObserver(slot)
                } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                    val composition = slot.composition
                    val body = ComposeSlot2(slot, content, 1)
                    composition.setContent(BottomSheetContent(body, true, -2000640158))
                }
            }
            Unit
        }
        12 -> {
            (receiver as WorkHolder).handler.removeCallbacks(captured as z_2?)
            Unit
        }
        13 -> {
            val match = p as ContentLabel
            val start = receiver as Ref.IntRef
            // Receiver keeps the start of the first match only, while it is still -1; captured
            // always gets the end just past the latest match. Matches at 2..4 and 7..9 leave 2 and
            // 10.
            if (start.element == -1) {
                start.element = match.range().first
            }
            (captured as Ref.IntRef).element = match.range().last + 1
            ""
        }
        14 -> {
            val change = p as Intent
            val handler = receiver as DispatchHandler
            val position = change.position
            val layoutState = captured as SupportLayoutState?
            val manager = handler.target as SupportViewModel
            var consumed = false
            // A change is consumed only when the manager is active, the text is not empty and a
            // layout result exists; otherwise it is left for other handlers.
            if (manager.isActive() && manager.value().content.text.length != 0) {
                val state = manager.state
                if (state != null && state.layoutResult() != null) {
                    // Updates the handler from the current value, the change position, false and
                    // layoutState.
                    handler.update(manager.value(), position, false, layoutState)
                    consumed = true
                }
            }
            if (consumed) change.consume()
            Unit
        }
        15 -> {
            val scope = p as ContextMenuScope?
            val manager = receiver as SupportViewModel
            val editable = manager.editable
            val masked = manager.transformation is MaskedTextTransformation
            val collapsed = TextRange.isCollapsed(manager.value().selection)
            val menuState = captured as ContextMenuState?
            ContextMenuScope.item(scope, ActionKey(1, 6), !collapsed && editable.getValue() as Boolean && !masked, ActionWrapper(menuState, manager, 0))
            ContextMenuScope.item(scope, ActionKey(2, 6), !collapsed && !masked, ActionWrapper(menuState, manager, 1))
            var canPaste = false
            if (editable.getValue() as Boolean) {
                val clipboard = manager.clipboard
                if (clipboard != null) {
                    val primaryClipDescription = (clipboard as ClipboardHolder).clipboardManager.getPrimaryClipDescription()
                    canPaste = if (primaryClipDescription != null) primaryClipDescription.hasMimeType("text/*") else false
                }
            }
            ContextMenuScope.item(scope, ActionKey(3, 6), canPaste, ActionWrapper(menuState, manager, 2))
            // The fourth item stays enabled unless the selection already spans the whole text.
            val notAllSelected = TextRange.length(manager.value().selection) != manager.value().content.text.length
            // Text of length 5 with selection 0..5 gives 5 == 5, so the item is disabled.
            ContextMenuScope.item(scope, ActionKey(4, 6), notAllSelected, ActionWrapper(menuState, manager, 3))
            Unit
        }
        16 -> {
            // Places through ContentDrawScope.place with the z-index from PaintColor2; kind 17
            // reads it from PaintColor3.
            ContentDrawScope.place(p as ContentDrawScope?, receiver as LegacyResolvedTextEmoji?, (captured as PaintColor2).zIndex)
            Unit
        }
        17 -> {
            ContentDrawScope.place(p as ContentDrawScope?, receiver as LegacyResolvedTextEmoji?, (captured as PaintColor3).zIndex)
            Unit
        }
        18 -> {
            val scope = p as DrawScopeHolder
            val info = receiver as LayoutInfo
            val color = (captured as ColorHolder).rangeColor
            // Cells are square: one size gives both cell width and cell height.
            val cellSize = Spacing.cellSize
            val nodeScope = scope as NodeDrawScope
            val cellWidth = nodeScope.toPx(cellSize)
            val cellHeight = nodeScope.toPx(cellSize)
            val rangeHeight = nodeScope.toPx(Dimens.rangeHeight)
            val halves = 2f
            val drawScope = nodeScope.drawScope
            val columns = 7f
            // Space left in a row after seven cells, shared out between the cells
            val gap = (PaintSize.width(drawScope.size()) - columns * cellWidth) / columns
            val start = info.gridStart
            val verticalInset = (cellHeight - rangeHeight) / halves
            // gridStart and gridEnd pack the column in the high 32 bits and the row in the low 32
            // bits.
            val startRow = (start and 0xFFFFFFFFL).toInt()
            val end = info.gridEnd
            val endColumn = (end shr 32).toInt()
            val endRow = (end and 0xFFFFFFFFL).toInt()
            val columnStep = cellWidth + gap
            val startColumnX = (start shr 32).toInt() * columnStep
            // A bar that starts or ends the range stops at the cell centre instead of the cell
            // edge; half a gap is added to each x. Start column 2 with step 100 and cell 80 gives
            // 200 + 40 + 10 = 250.
            val startInset = if (info.startsRange) cellWidth / halves else 0f
            val halfGap = gap / halves
            val startX = startColumnX + startInset + halfGap
            val startY = startRow * cellHeight + verticalInset
            val endX = endColumn * columnStep + (if (info.endsRange) cellWidth / halves else cellWidth) + halfGap
            val endY = endRow * cellHeight + verticalInset
            val rtl = if (nodeScope.getLayoutDirection() == LayoutDirection.Rtl) 1 else 0
            // Right-to-left layout mirrors both x values by subtracting them from the canvas
            // width.
            val x = if (rtl != 0) PaintSize.width(drawScope.size()) - startX else startX
            val x2 = if (rtl != 0) PaintSize.width(drawScope.size()) - endX else endX
            // On one row the bar spans x to x2; on several rows the first bar runs to the right
            // edge, or to 0 with a negative width in right-to-left.
            DrawScope.fillRect(nodeScope, color, Offset.of(x, startY), Size.of(if (startRow == endRow) x2 - x else if (rtl != 0) -x else PaintSize.width(drawScope.size()) - x, rangeHeight), 0f, 120)
            if (startRow != endRow) {
                // Middle rows are counted down from endRow - startRow - 1 to 1 and offset from
                // startY; rows 1 to 4 draw full-width bars at startY + 2 and startY + 1 cell
                // heights.
                var row = endRow - startRow - 1
                while (row > 0) {
                    DrawScope.fillRect(nodeScope, color, Offset.of(0f, row * cellHeight + startY), Size.of(PaintSize.width(drawScope.size()), rangeHeight), 0f, 120)
                    row--
                }
                // The last row runs from the start edge, 0 or the full width, to x2; in
                // right-to-left its width is negative.
                DrawScope.fillRect(nodeScope, color, Offset.of(if (nodeScope.getLayoutDirection() == LayoutDirection.Ltr) 0f else PaintSize.width(drawScope.size()), endY), Size.of(if (rtl != 0) x2 - PaintSize.width(drawScope.size()) else x2, rangeHeight), 0f, 120)
            }
            // Content is drawn after the bars, so they sit behind it.
            nodeScope.drawContent()
            Unit
        }
        19 -> {
            val actions = DeviceActions(receiver as View?, captured as (() -> Any?)?)
            // Wraps the DeviceActions from view and callback in a kind 13 holder.
            DeviceActionsHolder(13, actions)
        }
        20 -> {
            val properties = p as PropertyMap
            // The click action is a NodeCallback over the pair kept by the secondary constructor,
            // stored with a null first field.
            PropertyMapHelper.setKind(properties, 6)
            val callback = NodeCallback(receiver as ActionLambda?, captured as SelectionCallback?)
            properties.set(PropertyKeyHolder.clickAction, PropertyMapEntry(null, callback))
            Unit
        }
        21 -> {
            val layer = p as Placeholder
            val offset = (receiver as FormValidatorHolder).state.offset.floatValue()
            val height = PaintSize.height(layer.size)
            // NaN values or a zero height would spoil the division below, so nothing changes then.
            if (!offset.isNaN() && !height.isNaN() && height != 0f) {
                val floatValue = ((captured as ScrollState).value() as Number).toFloat()
                layer.setScaleX(ChipContent.scaleXFor(layer, floatValue))
                layer.setScaleY(ChipContent.scaleYFor(layer, floatValue))
                // Centred horizontally; offset 20 with height 40 puts the origin y at 60 / 40 =
                // 1.5.
                layer.setTransformOrigin(Colors.transformOrigin(0.5f, (offset + height) / height))
            }
            Unit
        }
        22 -> {
            val properties = p as PropertyMap
            PropertyKeys.order.set(properties, 1f)
            PropertyMapHelper.setLabel(properties, receiver as String?)
            // The click action runs captured through a kind 4 FunctionHolder.
            val action = FunctionHolder(4, captured as (() -> Any?)?)
            properties.set(PropertyKeyHolder.clickAction, PropertyMapEntry(null, action))
            Unit
        }
        23 -> {
            val scope = p as DrawScopeHolder
            val size = ((receiver as SizeSupplier).get() as PaintSize).packed
            val width = PaintSize.width(size)
            // Zero or negative width draws the content unclipped.
            if (width > 0.0f) {
                val inset = CornerSize.inset
                val nodeScope = scope as NodeDrawScope
                val insetPx = nodeScope.toPx(inset)
                val drawScope = nodeScope.drawScope
                val startPadding = nodeScope.toPx((captured as PaddingValues).start(nodeScope.getLayoutDirection())) - insetPx
                val halves = 2f
                // Inset 4, padding 16 and width 100 give startPadding 12, right 8 + 112 = 120 and
                // left 12; a negative startPadding puts left at 0.
                var right = insetPx * halves + (width + startPadding)
                val layoutDirection = nodeScope.getLayoutDirection()
                val left = when (layoutDirection) {
                    // Right-to-left mirrors the band against the canvas width.
                    LayoutDirection.Rtl -> PaintSize.width(drawScope.size()) - right
                    else -> if (startPadding < 0.0f) 0.0f else startPadding
                }
                when (nodeScope.getLayoutDirection()) {
                    LayoutDirection.Rtl -> right = PaintSize.width(drawScope.size()) - (if (!(startPadding < 0.0f)) startPadding else 0.0f)
                    else -> {}
                }
                val height = PaintSize.height(size)
                // The band is centred on y 0, half the height above and half below.
                val top = -height / halves
                val bottom = height / halves
                val context = drawScope.drawContext
                val previousSize = context.size()
                // The canvas is saved before clipping, and the finally hands back context and
                // previousSize even when drawing throws.
                context.canvas().save()
                try {
                    ((context.transform as DispatchHandler).target as DrawContext).canvas().clipRect(left, top, right, bottom, 0)
                    nodeScope.drawContent()
                } finally {
                    ComposeNodeHelper.restore(context, previousSize)
                }
            } else {
                (scope as NodeDrawScope).drawContent()
            }
            Unit
        }
        24 -> {
            val item = p as OrderItem?
            val holder = receiver as StateHolder
            val previous = captured as OrderItem?
            val lambda = OrderItemLambda(previous, item)
            holder.state.setValue(lambda)
            Unit
        }
        25 -> {
            val scope = p as ContentDrawScope
            val placeable = receiver as LegacyResolvedTextEmoji
            // The z-index is read from state at each call, so placement follows its changes.
            val zIndex = (captured as ScrollStateHolder).zIndexState.floatValue()
            val position = KeyEventUtils.intOffset(0, 0)
            ContentDrawScope.track(scope, placeable)
            placeable.placeAt(IntOffsets.plus(position, placeable.offset), zIndex, null)
            Unit
        }
        26 -> {
            val segment = p as PointerHolder
            val sizes = (receiver as DispatchCollection).targetSizes
            val initialState = sizes.get(segment.initialState()) as State?
            val initialSize = if (initialState != null) (initialState.getValue() as IntSize).packed else 0L
            val targetState = sizes.get(segment.targetState()) as State?
            val targetSize = if (targetState != null) (targetState.getValue() as IntSize).packed else 0L
            val transform = (captured as ValueHolder).sizeTransform.getValue() as Function2Holder?
            transform?.sizeAnimationSpec?.invoke(IntSize(initialSize), IntSize(targetSize)) as AnimationSpec?
                ?: AnimationSpecs.spring(7, null)
        }
        27 -> {
            // Only ON_RESUME registers listeners; other events do nothing.
            if ((p as Lifecycle.Event?) == Lifecycle.Event.ON_RESUME) {
                val listener = receiver as TouchHolder
                val manager = captured as AccessibilityManager
                // Current values are written into each listener's state before registering, so
                // they hold before the first change callback.
                val enabled = manager.isEnabled()
                listener.state.setValue(enabled)
                manager.addAccessibilityStateChangeListener(listener)
                val touchListener = listener.touchExplorationListener
                if (touchListener != null) {
                    val touchExplorationEnabled = manager.isTouchExplorationEnabled()
                    touchListener.state.setValue(touchExplorationEnabled)
                    manager.addTouchExplorationStateChangeListener(touchListener)
                }
                // The services listener is set up only on SDK 33 or newer.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.servicesListener
                    if (servicesListener != null) {
                        val servicesEnabled = TouchHolder.servicesEnabled(manager)
                        servicesListener.state.setValue(servicesEnabled)
                        TouchHolder2.register(manager, ListenerAdapters.wrap(servicesListener))
                    }
                }
            }
            Unit
        }
        28 -> {
            // The colour is read from colorRef when drawing runs, not when the lambda is built.
            Colors.drawOutline(p as DrawScope?, receiver as ColorHolder2?, ((captured as ColorHolder3).colorRef.get() as ColorValue).value)
            Unit
        }
        else -> {
            val cache = p as MeasureResult
            // Builds the outline for the cache's size and layout direction, then registers a kind
            // 28 lambda, wrapped in a kind 6 DispatchingLambda, as its draw callback.
            val outline = (receiver as SolidBrush).createOutline(cache.params.size(), cache.params.getLayoutDirection(), cache)
            val drawLambda = KeyEventLambda(28, outline, captured as ColorHolder3?)
            cache.onDraw(DispatchingLambda(6, drawLambda))
        }
    }
}
