/*
 * Packs many unrelated single-argument callbacks into one class: each instance holds three
 * captured values and an integer kind, and invoke picks a branch by kind, casting the captured
 * values and the argument to the types that branch needs. If kind and captured values don't match,
 * invoke fails at that cast with a ClassCastException, so whoever builds an instance must supply
 * values in the order the branch reads them. The secondary constructors fix kinds 2, 3 and 24;
 * every other kind comes from the primary constructor. Most branches return Unit. Kinds 9, 10, 15,
 * 23, 24, 27 and 28 return what their last call or expression yields, which callers may rely on.
 * Kinds 6 and 7 hand their JSON to another ActionHandler as onChange, so instances chain.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.ui

import app.ui.DisposeAction
import actions.OrderActionTask
import android.content.Context
import android.graphics.Canvas
import android.view.DragEvent
import android.view.View
import app.ui.j2_2
import app.ui.l1_2
import app.ui.m1_2
import app.ui.p1_2
import com.garvabex.app.data.device.FilterCartridgeDto as Cartridge
import com.garvabex.app.data.device.DeviceDto
import devices.DeviceListActions
import app.device.ui.DeviceListState
import app.device.ui.DeviceViewModel
import devices.ListFooterLambda
import devices.ListItemContent
import devices.ListItemLambda
import devices.PermissionHandler
import devices.SelectableItemContent
import app.device.ui.saveDeviceParams as updateDevice
import app.data.dto.ServiceEngineerDto as Engineer
import engineers.EngineerTask
import chat.ChatViewModel as EngineersViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ordermodel.Order
import ordermodel.OrderListConfig
import orders.LazyItemLambda
import orders.OrderItemContent
import orders.OrdersComposables
import app.checkout.CartViewModel as OrdersViewModel
import orders.runInContext
import t0.z4_2
import t0.z8_2
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropManager
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * Single-argument callback; [kind] selects what it does with the captured values.
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), yf.c_2 {

    /**
     * Reorders its arguments into the kind 2 layout, where the padding node is first, the
     * placeable second and the measure scope third, because the kind 2 branch reads them in that
     * order.
     */
    constructor(placeable: Placeable, measureScope: MeasureScope, paddingNode: p1_2) :
        this(paddingNode, placeable, measureScope, 2)

    /**
     * Builds a kind 3 instance with the item list first, the current item second and the state
     * third; the Boolean argument is not stored.
     */
    constructor(items: ArrayList<*>, current: LazyListMeasuredItem?, flag: Boolean, state: MutableState<Any?>) :
        this(items, current, state, 3)

    /**
     * Builds a kind 24 instance: the starting focus node, the focus owner whose f is checked, and
     * the per-node predicate.
     */
    constructor(target: FocusTargetNode, owner: FocusOwnerImpl, onFound: yf.c_2) :
        this(target, owner, onFound, 24)

    /**
     * Dispatches on kind. The argument's type depends on the branch: a placement scope, a
     * LazyListScope, a DrawScope, a String, a number, a Map and so on. A kind outside 0..28 falls
     * through to the graphics-layer branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val placeable = second as Placeable
                val scope = arg as Placeable.PlacementScope
                val density: Density = third as MeasureScope
                val node = first as l1_2
                // The node's p flag chooses between g2.u0_2.f and g2.u0_2.d. Both get the same two
                // offsets, node.n and node.o, each passed through the density's h0.
                if (node.p) {
                    g2.u0_2.f(scope, placeable, density.h0(node.n), density.h0(node.o))
                } else {
                    g2.u0_2.d(scope, placeable, density.h0(node.n), density.h0(node.o))
                }
                Unit
            }
            1 -> {
                val placeable = second as Placeable
                val scope = arg as Placeable.PlacementScope
                val density: Density = third as MeasureScope
                val node = first as m1_2
                // Same as kind 0, but the m1_2 node's r flag chooses the call.
                if (node.r) {
                    g2.u0_2.f(scope, placeable, density.h0(node.n), density.h0(node.o))
                } else {
                    g2.u0_2.d(scope, placeable, density.h0(node.n), density.h0(node.o))
                }
                Unit
            }
            2 -> {
                val scope = arg as Placeable.PlacementScope
                val placeable = second as Placeable
                val measureScope = third as MeasureScope
                val node = first as p1_2
                // Always uses g2.u0_2.d. The first offset comes from node.n.b with the scope's
                // layoutDirection, so it depends on left-to-right versus right-to-left layout; the
                // second comes from node.n.d().
                g2.u0_2.d(
                    scope,
                    placeable,
                    measureScope.h0(node.n.b(measureScope.layoutDirection)),
                    measureScope.h0(node.n.d()),
                )
                Unit
            }
            3 -> {
                val scope = arg as Placeable.PlacementScope
                val items = first as ArrayList<*>
                val current = second as LazyListMeasuredItem?
                val size = items.size
                var index = 0
                // Places every list item except the current one, in list order. For items [A, B,
                // C] with current B, that places A, then C, then B. With a null current, all items
                // are placed and nothing is added afterwards. A current item that is not in the
                // list is still placed once, at the end.
                while (index < size) {
                    val item = items[index] as LazyListMeasuredItem
                    if (item !== current) {
                        item.g(scope)
                    }
                    index++
                }
                // the current item is placed last
                current?.g(scope)
                (third as MutableState<Any?>).value
                Unit
            }
            4 -> {
                // Treats the argument as a map from permission to Boolean result. all() on an
                // empty map is true, so an empty result counts as granted.
                val result = arg as Map<*, *>
                val allGranted = second as MutableState<Any?>
                // A non-Boolean value in the map makes this cast throw. For {a=true, b=false},
                // allGranted becomes false, the third state becomes true and onGranted is not
                // called.
                allGranted.value = result.values.all { it as Boolean }
                (third as MutableState<Any?>).value = !(allGranted.value as Boolean)
                if (allGranted.value as Boolean) {
                    (first as PermissionHandler).onGranted()
                }
                Unit
            }
            5 -> {
                val changes = arg as JsonObject
                // Passes the JSON changes straight to the saveDeviceParams function, imported here
                // as updateDevice, together with the view model, the device and the Boolean state;
                // this branch does no other work.
                updateDevice(first as DeviceViewModel, second as DeviceDto, third as MutableState<Boolean>, changes)
                Unit
            }
            6 -> {
                val selectedName = arg as String
                // Matches by exact name. If several cartridges share a name, the first in list
                // order wins; if none match, nothing is sent.
                val cartridge = (first as List<*>).firstOrNull { (it as Cartridge).name == selectedName } as Cartridge?
                if (cartridge != null) {
                    val onChange = second as ActionHandler
                    // Builds an object with two keys, cartridgeId and cartridgeName, both taken
                    // from the matched cartridge, and passes it to the chained onChange handler.
                    val builder = h5.n_2(3)
                    n0.n0_2.E(builder, "cartridgeId", cartridge.id)
                    n0.n0_2.E(builder, "cartridgeName", cartridge.name)
                    onChange.invoke(builder.b())
                }
                (third as MutableState<Any?>).value = false
                Unit
            }
            7 -> {
                val selectedName = arg as String
                val devices = first as ArrayList<*>
                // Finds the device by exact name; the first match wins.
                val device = devices.firstOrNull { (it as DeviceDto).name == selectedName } as DeviceDto?
                if (device != null) {
                    val onChange = second as ActionHandler
                    val content = LinkedHashMap<String, JsonElement>()
                    val linkedValveId = device.id
                    // A device whose id is null is written as JSON null under linkedValveId, so
                    // the key is always present in what onChange receives.
                    val element: JsonPrimitive = if (linkedValveId == null) JsonNull else JsonPrimitive(linkedValveId)
                    content["linkedValveId"] = element
                    onChange.invoke(JsonObject(content))
                }
                (third as MutableState<Any?>).value = false
                Unit
            }
            // Emits one list entry per device, keyed and typed by ListItemLambda over the same
            // list. Two single entries follow: the j2_2 content and then the footer, which also
            // gets the String held as third.
            8 -> {
                val scope = arg as LazyListScope
                val state = first as DeviceListState
                val items = state.devices
                val actions = second as DeviceListActions
                val size = items.size
                val key = ListItemLambda(2, items)
                val contentType = ListItemLambda(3, items)
                val content = ListItemContent(items, actions, state, 0)
                // The device list is read from state.devices once, when this lambda runs. Its size
                // and the item lambdas are built from that list, so all of them refer to the same
                // list.
                scope.z0(size, key, contentType, f1.a_2(content, true, -632812321))
                val emptyContent = j2_2(7, actions)
                c0.j.y0(scope, null, f1.a_2(emptyContent, true, 286538024), 3)
                val footer = ListFooterLambda(state, actions, third as String, 10)
                c0.j.y0(scope, null, f1.a_2(footer, true, -288241391), 3)
                Unit
            }
            9 -> {
                val dispatcher = first as OnBackPressedDispatcher
                val owner = second as LifecycleOwner
                val callback = third as d.d_2
                // Registers the callback with the dispatcher for this lifecycle owner. The
                // DisposeAction built from the same callback is returned to the caller as this
                // branch's result.
                dispatcher.a(owner, callback)
                DisposeAction(5, callback)
            }
            10 -> {
                val entries = first as SnapshotStateList<Any?>
                val entry = second as NavBackStackEntry
                // Adds the entry to the shared list before d5.k runs, so d5.k sees a list that
                // already holds it. The result of d5.k is returned.
                entries.add(entry)
                val navigator = third as DialogNavigator
                d5.k(navigator, entry, entries, 0)
            }
            11 -> {
                val order = arg as Order
                val context = first as Context
                val scope = second as CoroutineScope
                val viewModel = third as OrdersViewModel
                // Starts OrderActionTask for this order through ig.z_2.q on the captured coroutine
                // scope. This branch does not wait for the task.
                ig.z_2.q(scope, null, OrderActionTask(order, context, viewModel, null, 12), 3)
                Unit
            }
            12 -> {
                val scope = arg as LazyListScope
                // The header entry is emitted first, so it comes before all order items.
                c0.j.y0(scope, null, OrdersComposables.listHeader, 3)
                val items = first as List<*>
                val firstState = second as MutableState<Any?>
                val secondState = third as MutableState<Any?>
                val size = items.size
                val key = ListItemLambda(19, items)
                val contentType = ListItemLambda(20, items)
                // Each row gets both captured states, which the item content reads and may change.
                val content = SelectableItemContent(items, firstState, secondState, 1)
                scope.z0(size, key, contentType, f1.a_2(content, true, -632812321))
                Unit
            }
            13 -> {
                val query = arg as String
                val searching = second as MutableState<Any?>
                // Marks searching true before anything else. If a searchJob exists from an earlier
                // query, a(null) is called on it before the new query goes out.
                searching.value = true
                val viewModel = first as OrdersViewModel
                val job = viewModel.searchJob
                if (job != null) {
                    job.a(null)
                }
                // The query goes through gg.i_2.c1 and only that result reaches updateState,
                // wrapped in a CapturedValueUpdate; the third state is then set to true.
                val trimmed = gg.i_2.c1(query).toString()
                viewModel.updateState(c5.CapturedValueUpdate(trimmed, 1))
                (third as MutableState<Any?>).value = true
                Unit
            }
            14 -> {
                val scope = arg as LazyListScope
                val items = first as List<*>
                val onSelect = second as yf.c_2
                val onChange = third as ActionHandler
                val size = items.size
                // Key and content type both come from LazyItemLambda over the same list, with
                // kinds 3 and 4. The row content gets the select callback and the chained change
                // handler.
                val key = LazyItemLambda(3, items)
                val contentType = LazyItemLambda(4, items)
                val content = ListItemContent(items, onSelect, onChange, 1)
                scope.z0(size, key, contentType, f1.a_2(content, true, -632812321))
                Unit
            }
            15 -> {
                val entry = third as g1.f_2
                val holder = first as g1.g_2
                val registries = holder.b
                // A key may be registered only once. A repeated key throws before any map changes,
                // so a failed call leaves holder.a and holder.b as they were.
                if (registries.containsKey(second)) {
                    throw IllegalArgumentException("Key $second was used multiple times ")
                }
                // The key is removed from holder.a before the entry is stored in holder.b, so
                // after this call the key is found only in holder.b.
                holder.a.remove(second)
                registries.put(second, entry)
                d5.k(entry, holder, second, 2)
            }
            16 -> {
                val drawScope = arg as DrawScope
                val holder: AndroidViewHolder = first as AndroidViewHolder
                val layoutNode = second as LayoutNode
                val view: View = third as AndroidViewHolder
                val canvas = drawScope.d0().k()
                // Nothing is drawn while the held view is GONE. Otherwise holder.u stays true for
                // the whole time drawing runs and is set back to false afterwards.
                if (holder.view.visibility != View.GONE) {
                    holder.u = true
                    // The view is drawn only when the layout node's i is an AndroidComposeView;
                    // any other owner skips drawing but still toggles u.
                    val owner = layoutNode.i as? AndroidComposeView
                    if (owner != null) {
                        val nativeCanvas: Canvas = q1.e_2.a(canvas)
                        owner.androidViewsHandler
                        view.draw(nativeCanvas)
                    }
                    holder.u = false
                }
                Unit
            }
            17 -> {
                val scope = arg as LazyListScope
                val itemsState: State<Any?> = first as MutableState<Any?>
                val items = itemsState.value as List<*>
                // The item list is read from the first state's value each time this runs, so the
                // rows follow the latest list. The state itself is also passed to every row.
                val selected = second as MutableState<Any?>
                val config = third as OrderListConfig
                val size = items.size
                val key = LazyItemLambda(7, items)
                val contentType = LazyItemLambda(8, items)
                val content = OrderItemContent(items, selected, itemsState, config, 2)
                scope.z0(size, key, contentType, f1.a_2(content, true, -632812321))
                Unit
            }
            18 -> {
                val engineer = arg as Engineer
                val viewModel = first as EngineersViewModel
                // Passes the engineer to both assignEngineer and setEngineer, in that order. Then
                // it sets the second state to false and passes the int state with 1 to a2.g_2.T.
                viewModel.assignEngineer(engineer)
                viewModel.setEngineer(engineer)
                (second as MutableState<Any?>).value = false
                a2.g_2.T(third as MutableIntState, 1)
                Unit
            }
            19 -> {
                val context = first as Context
                // Builds EngineerTask from the scope, context and view model and hands it to
                // runInContext with the same context.
                runInContext(context, EngineerTask(second as CoroutineScope, context, third as EngineersViewModel, 2))
                Unit
            }
            20 -> {
                val value = arg as x2.k0_2
                (second as MutableState<Any?>).value = value
                val textState = third as MutableState<Any?>
                val unchanged = (textState.value as String) == value.a.a
                val text = value.a
                textState.value = text.a
                // The first callback runs only when the text changed. For a stored "ab" and a new
                // text "abc", it runs with "abc"; typing that leaves the text unchanged does not
                // call it.
                if (!unchanged) {
                    (first as yf.c_2).invoke(text.a)
                }
                Unit
            }
            21 -> {
                val drawScope = arg as DrawScope
                val state = first as LegacyTextFieldState
                val layoutResult = state.d()
                // With no layout result yet, nothing is drawn.
                if (layoutResult != null) {
                    val value = second as TextFieldValue
                    val offsetMapping = third as OffsetMapping
                    val canvas = drawScope.d0().k()
                    val selection = (state.x.value as TextRange).a
                    val highlight = (state.y.value as TextRange).a
                    val textLayout = layoutResult.a
                    val layoutSize = textLayout.c
                    val layoutInput = textLayout.a
                    val paragraph = textLayout.b
                    val paint = state.v
                    val selectionBackground = state.w
                    // Only one background range is drawn, in this order of priority: the state's x
                    // range in the selection colour, else the y range in a faded highlight, else
                    // the value's b range in the selection colour.
                    if (!TextRange.b(selection)) {
                        paint.z(selectionBackground)
                        j0.x0_2.a(canvas, selection, offsetMapping, textLayout, paint)
                    } else if (!TextRange.b(highlight)) {
                        val color = layoutInput.b.b()
                        // If the text colour equals 16L, Color.b is used instead. The chosen
                        // colour's alpha is scaled by 0.2, so an opaque colour with alpha 1.0
                        // gives a highlight with alpha 0.2.
                        val highlightColor = if (color != 16L) color else Color.b
                        paint.z(Color.c(highlightColor, Color.e(highlightColor) * 0.2f))
                        j0.x0_2.a(canvas, highlight, offsetMapping, textLayout, paint)
                    } else if (!TextRange.b(value.b)) {
                        paint.z(selectionBackground)
                        j0.x0_2.a(canvas, value.b, offsetMapping, textLayout, paint)
                    }
                    // The layout size packs two ints into one Long: width in the upper 32 bits,
                    // height in the lower 32. For example, 0x0000006400000032 gives width 100 and
                    // height 50.
                    val width = (layoutSize shr 32).toInt()
                    val height = (layoutSize and 0xffffffffL).toInt()
                    // clip to the layout bounds when the text overflows them
                    val clip = (width < paragraph.d || paragraph.c || height < paragraph.e) && layoutInput.f != 3
                    if (clip) {
                        val bounds = n0.n0_2.b(0L, n1.e_2.b(width, height))
                        // This d call is paired with the o call in the finally block, which runs
                        // even if text drawing throws, so each clipped draw leaves the canvas
                        // balanced.
                        canvas.d()
                        canvas.clipRect(bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    // Missing decoration, shadow and draw style fall back to the defaults named
                    // here, so the draw calls never receive null for them.
                    val decoration = spanStyle.m ?: c3.y_2.b
                    val shadow = spanStyle.n ?: q1.s1_2.d
                    val drawStyle = spanStyle.p ?: s1.i_2.a
                    val foreground = spanStyle.a
                    try {
                        val brush = foreground.c()
                        if (brush != null) {
                            // When the foreground is the c3.c0_2.a instance, the alpha is fixed at
                            // 1.0 instead of being read from it; a brush foreground then goes
                            // through r2.o_2.g as a whole paragraph.
                            val alpha = if (foreground !== c3.c0_2.a) foreground.a() else 1.0f
                            r2.o_2.g(paragraph, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== c3.c0_2.a) foreground.b() else Color.b
                            canvas.d()
                            val paragraphs = paragraph.h
                            val count = paragraphs.size
                            // Without a brush, each paragraph is drawn in turn. After each one,
                            // canvas.m moves by that paragraph's b() on the second axis, so the
                            // next paragraph starts below it. The d and o calls around the loop
                            // undo these moves.
                            var index = 0
                            while (index < count) {
                                val info = paragraphs[index]
                                info.a.f(canvas, color, shadow, decoration, drawStyle)
                                canvas.m(0.0f, info.a.b())
                                index++
                            }
                            canvas.o()
                        }
                    } finally {
                        if (clip) {
                            canvas.o()
                        }
                    }
                }
                Unit
            }
            22 -> {
                val commands = arg as List<*>
                val processor = first as androidx.compose.ui.text.input.EditProcessor
                val onValueChange = second as yf.c_2
                val session = (third as Ref.ObjectRef<*>).element as TextInputSession?
                val newValue = processor.l(commands)
                if (session != null && (session.a.b.get() as TextInputSession?) == session) {
                    session.b.e(null, newValue)
                }
                onValueChange.invoke(newValue)
                Unit
            }
            23 -> {
                val node = arg as TraversableNode
                val target = node as DragAndDropNode
                val owner = i2.f_2.w(second as DragAndDropNode) as AndroidComposeView
                // A node counts only if the drag-and-drop manager's b set contains it and fe.c_2.o
                // accepts the event's x and y for it. The first such node is stored in the shared
                // ref and stops the traversal.
                if (owner.dragAndDropManager.b.contains(target)) {
                    val event = (third as DragAndDropEvent).b
                    if (fe.c_2.o(target, n0.e0_2.d(event.x, event.y))) {
                        (first as Ref.ObjectRef<Any?>).element = node
                        return TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
                    }
                }
                // Nodes that are not registered, or that fail the position test, let the search go
                // on to their descendants.
                TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
            }
            24 -> {
                val node = arg as FocusTargetNode
                var found = false
                // The starting node is never reported as found, and reaching the owner's root node
                // f throws instead of returning. Any other node gets the predicate's answer.
                if (node != first as FocusTargetNode) {
                    if (node == (second as FocusOwnerImpl).f) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (third as yf.c_2).invoke(node) as Boolean
                }
                found
            }
            25 -> {
                val selected = (arg as Number).toLong()
                val start = first as Long?
                val end = second as Long?
                val onChange = third as yf.e_2
                // Works as a two-step range pick. When neither end is set, or both are, a new
                // range starts at the picked value. With start 5 and no end, picking 7 gives (5,
                // 7), while picking 3 starts again at (3, null).
                if (start == null && end == null || start != null && end != null) {
                    onChange.invoke(selected, null)
                } else if (start != null && selected >= start) {
                    onChange.invoke(start, selected)
                } else {
                    onChange.invoke(selected, null)
                }
                Unit
            }
            26 -> {
                val target = (arg as Number).toFloat()
                val sheetState = second as SheetState
                // Launches o2.c_2 with the sheet state and target value on the captured scope
                // through ig.z_2.q. n is called on the launched job with a z4_2 built from the
                // sheet state and the third callback.
                ig.z_2.q(first as CoroutineScope, null, o2.c_2(sheetState, target, null, 1), 3)
                    .n(z4_2(sheetState, third as yf.a_2, 1))
                Unit
            }
            27 -> {
                val params = arg as SwipeToDismissBoxValue
                // Returns whatever z8_2 yields for the swipe value, the density and the two
                // callbacks.
                z8_2(params, first as Density, second as yf.c_2, third as yf.c_2)
            }
            28 -> {
                val interactions = first as SnapshotStateList<Any?>
                val interaction = third as AnimatedContentTransitionScope<Any?>
                // Passes the list, the second value and the transition scope to d5.k and returns
                // its result.
                d5.k(interactions, second, interaction)
            }
            else -> {
                val layerScope = arg as GraphicsLayerScope
                val scale = second as State<Any?>?
                val alpha = first as State<Any?>?
                layerScope.b(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
                layerScope.e(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                layerScope.f(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                val origin = third as State<Any?>?
                val transformOrigin = if (origin != null) {
                    (origin.value as TransformOrigin).a
                } else {
                    TransformOrigin.b
                }
                layerScope.l(transformOrigin)
                Unit
            }
        }
    }
}
